package com.weibo.sdk.android;

import android.text.TextUtils;

/**
 * Stand-in for the Sina Weibo Android SDK v2 class com.weibo.sdk.android.Oauth2AccessToken:
 * a token and the time it expires.
 */
public class Oauth2AccessToken {

    private String token = "";
    private long expiresTime = 0;

    public Oauth2AccessToken() {
    }

    /** expiresIn is the lifetime in seconds, as text. */
    public Oauth2AccessToken(String token, String expiresIn) {
        this.token = token;
        if (expiresIn != null && !expiresIn.equals("") && !expiresIn.equals("0")) {
            this.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        }
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && expiresTime != 0 && System.currentTimeMillis() < expiresTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
