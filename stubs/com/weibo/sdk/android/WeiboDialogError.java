package com.weibo.sdk.android;

/**
 * Stand-in for the Sina Weibo Android SDK v2 class com.weibo.sdk.android.WeiboDialogError.
 */
public class WeiboDialogError extends Throwable {

    private static final long serialVersionUID = 1L;

    public WeiboDialogError(String message) {
        super(message);
    }
}
