package com.weibo.sdk.android;

/**
 * Stand-in for the Sina Weibo Android SDK v2 class com.weibo.sdk.android.WeiboException.
 */
public class WeiboException extends Exception {

    private static final long serialVersionUID = 1L;

    public WeiboException(String message) {
        super(message);
    }
}
