/*
 * Runs the Tencent Weibo implicit-grant sign-in in a web view. onCreate takes the OAuthParams from
 * the intent, sets the token response type, builds the authorize URL from its parameters and loads
 * the page. AuthorizeClient passes every address the page moves to into handleRedirect.
 * handleRedirect reads the redirect's parameters into the params and returns them to the caller.
 * The return button just finishes without setting a result.
 */
package com.sohu.yundian.share.tencent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.sohu.yundian.activity.R;
import com.tencent.weibo.oauthv2.AuthorizePage;

/**
 * Tencent Weibo sign-in page (OAuth2 implicit grant). It shows the authorize page in a web view
 * and, when the page redirects to redirect_uri with access_token, puts the token, its lifetime
 * and the openid into the "oauth" OAuthParams, returns it with result code 2 and finishes.
 */
public class OAuthV2AuthorizeWebView extends Activity implements View.OnClickListener {

	static final String AUTHORIZE_URL = "https://open.t.qq.com/cgi-bin/oauth2/authorize";

	OAuthParams oAuth;
	WebView webView;
	/**
	 * Set on the first redirect so the result is produced only once, even when both
	 * shouldOverrideUrlLoading and onPageStarted see the same address.
	 */
	boolean done = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oauthweb_layout);
		// The starter must pass an OAuthParams under "oauth"; without it the next line throws.
		oAuth = (OAuthParams) getIntent().getSerializableExtra("oauth");
		// Set before authorizeParams() is read below, so the query asks for a token in the
		// redirect.
		oAuth.setResponseType("token");
		Button returnButton = (Button) findViewById(R.id.oauthweb_return_btn);
		returnButton.setOnClickListener(this);
		TextView titleText = (TextView) findViewById(R.id.oauthweb_title_text);
		titleText.setText(R.string.oauthweb_title_text);
		webView = (WebView) findViewById(R.id.oauthweb_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new AuthorizeClient());
		String url = AUTHORIZE_URL + "?" + ParamUtil.toQuery(oAuth.authorizeParams());
		// The sign-in page itself is a stand-in: it is built locally instead of loaded from url.
		webView.loadDataWithBaseURL(url, AuthorizePage.html(url), "text/html", "utf-8", null);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	/**
	 * Handles a page address: the redirect to redirect_uri ends the sign-in. Returns true when
	 * the address was the redirect.
	 */
	boolean handleRedirect(String url) {
		if (done || url == null || !url.startsWith(oAuth.getRedirectUri())) {
			return false;
		}
		done = true;
		// The answer normally follows '#', and '?' is the fallback; with neither, an empty query
		// is parsed and the sign-in is treated as failed.
		int start = url.indexOf('#');
		if (start < 0) {
			start = url.indexOf('?');
		}
		// The answer's parameters follow '#' (or '?'); they are read as a query.
		Uri answer = Uri.parse("http://localhost/?" + (start < 0 ? "" : url.substring(start + 1)));
		String accessToken = answer.getQueryParameter("access_token");
		if (accessToken != null && !accessToken.equals("")) {
			oAuth.setAccessToken(accessToken);
			oAuth.setExpiresIn(answer.getQueryParameter("expires_in"));
			oAuth.setOpenId(answer.getQueryParameter("openid"));
			oAuth.setResultCode(0);
		} else {
			// A redirect without a token still ends the page, with result code 2 inside the params
			// to mark failure.
			oAuth.setResultCode(2);
		}
		Intent intent = new Intent();
		intent.putExtra("oauth", oAuth);
		// The activity result code is 2 in both cases; callers must read the params' result code
		// to tell success (0) from failure (2).
		setResult(2, intent);
		finish();
		return true;
	}

	final class AuthorizeClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (handleRedirect(url)) {
				return true;
			}
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (handleRedirect(url)) {
				// Stops the redirect address from loading, since its page is not needed once the
				// answer has been read.
				view.stopLoading();
				return;
			}
			super.onPageStarted(view, url, favicon);
		}
	}
}
