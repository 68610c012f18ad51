/*
 * Forwards the token to the weibo ShareUtil, so both sign-in routes write the same preference
 * keys.
 */
package com.sohu.yundian.share.sina;

import android.content.Context;

import com.weibo.sdk.android.Oauth2AccessToken;

/**
 * Saves the Sina Weibo token after a sign-in from the share screen, in the same place as the
 * settings' binding (share.weibo.ShareUtil).
 */
public final class ShareUtil {

	public static void saveAccessToken(Context context, Oauth2AccessToken token) {
		com.sohu.yundian.share.weibo.ShareUtil.saveToken(context, token);
	}
}
