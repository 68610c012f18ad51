/*
 * Persists token fields in one private SharedPreferences file that all three static methods open
 * by name: keepAccessToken writes, clear wipes, and ifHasAccessToken checks. After clear, the
 * check returns false until the next keepAccessToken.
 */
package com.sohu.yundian.share.tencent;

import android.content.Context;
import android.content.SharedPreferences;

public class TencentTokenKeeper {
	
    private static final String PREFERENCES_NAME = "tencent_token_keeper";
    
    public static void keepAccessToken(Context context, OAuthParams oAuthV2) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("token", oAuthV2.getAccessToken());
        editor.putString("ExpiresIn", oAuthV2.getExpiresIn());
        editor.putString("openID", oAuthV2.getOpenId());
        // commit writes synchronously, so the values are stored by the time the method returns.
        editor.commit();
    } 
	public static void clear(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
    } 
	/**
	 * Only the token key is looked at; the stored ExpiresIn and openID values are not consulted,
	 * so any saved token yields true.
	 */
	public static boolean ifHasAccessToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = pref.getString("token", null); 
        if (token == null) {
        	return false;
        }
		return true;
    } 
}
