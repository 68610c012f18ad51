/*
 * Stores the Tencent access token, its expiry and the open id in a private SharedPreferences file,
 * and reports sign-in by checking that a token is stored. commit writes synchronously. isLoggedIn
 * looks only at the token and does not compare the saved expiry.
 */
package com.sohu.yundian.share.tencent;

import android.content.Context;
import android.content.SharedPreferences;

public final class TokenKeeper {

	private static final String SHARED_PREFERENCES = "tencent_token_keeper";
	private static final String TOKEN = "token";
	private static final String EXPIRES_IN = "ExpiresIn";
	private static final String KEY_UID = "openID";

	public static void saveToken(Context context, OAuthParams oAuthParams) {
		final SharedPreferences sp = context.getSharedPreferences(
				SHARED_PREFERENCES, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = sp.edit();
		editor.putString(TOKEN, oAuthParams.getAccessToken());
		editor.putString(EXPIRES_IN, oAuthParams.getExpiresIn());
		editor.putString(KEY_UID,oAuthParams.getOpenId());
		editor.commit();

	}

	public static boolean isLoggedIn(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCES,
				Context.MODE_PRIVATE);
		String token = sp.getString(TOKEN, null);
		return (token != null);
	}

}
