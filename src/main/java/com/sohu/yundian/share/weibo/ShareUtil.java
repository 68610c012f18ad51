/*
 * Writes the Sina token and its expiry time to private preferences and reads them back, through
 * readToken for the token and isWeiboLoggedIn for the logged-in check.
 */
package com.sohu.yundian.share.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.Oauth2AccessToken;

/**
 * Keeps the Sina Weibo token in the preferences file "com_weibo_sdk_android".
 */
public final class ShareUtil {

	private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

	/** Stores the token and its expiry time. */
	public static void saveToken(Context context, Oauth2AccessToken token) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("token", token.getToken());
		editor.putLong("expiresTime", token.getExpiresTime());
		// commit writes synchronously, so the token is on disk when the method returns.
		editor.commit();
	}

	/** The stored token and its expiry time (an empty token when none is stored). */
	public static Oauth2AccessToken readToken(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		Oauth2AccessToken token = new Oauth2AccessToken();
		// Missing values read back as an empty token with expiry 0.
		token.setToken(pref.getString("token", ""));
		token.setExpiresTime(pref.getLong("expiresTime", 0));
		return token;
	}

	/** Logged in while a token is stored; the expiry is not consulted. */
	public static boolean isWeiboLoggedIn(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		// Checks only that the key is present, using a null default, unlike readToken's empty
		// default.
		return pref.getString("token", null) != null;
	}
}
