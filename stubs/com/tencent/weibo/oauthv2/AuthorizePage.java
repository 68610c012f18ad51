package com.tencent.weibo.oauthv2;

import android.net.Uri;

/**
 * Stand-in for the Tencent Weibo sign-in web page (open.t.qq.com, OAuth2 implicit grant) that
 * the app's OAuthV2AuthorizeWebView shows. Instead of the remote page it gives a local page whose
 * "授权" link opens the redirect URL the real page would open after a sign-in:
 * redirect_uri#access_token=..&expires_in=..&openid=..&openkey=..
 * Test hooks: {@link #standInToken}, {@link #standInExpiresIn}, {@link #standInOpenId} are what
 * the sign-in grants; {@link #lastRedirectUrl} is the link of the last page built (hand it to the
 * web view's WebViewClient.shouldOverrideUrlLoading to sign in).
 */
public final class AuthorizePage {

    public static String standInToken = "tencent-stand-in-token";
    public static String standInExpiresIn = "604800";
    public static String standInOpenId = "tencent-stand-in-openid";

    /** Redirect URL of the last page built. */
    public static String lastRedirectUrl;

    private AuthorizePage() {
    }

    /** The page for an authorize URL (which carries redirect_uri in its query). */
    public static String html(String authorizeUrl) {
        String redirectUri = Uri.parse(authorizeUrl).getQueryParameter("redirect_uri");
        lastRedirectUrl = redirectUri + "#access_token=" + standInToken + "&expires_in=" + standInExpiresIn
                + "&openid=" + standInOpenId + "&openkey=stand-in";
        return "<html><body><p>腾讯微博授权（本地替身页面）</p><p><a href=\"" + lastRedirectUrl
                + "\">授权</a></p></body></html>";
    }
}
