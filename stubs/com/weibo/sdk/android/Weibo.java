package com.weibo.sdk.android;

/**
 * Stand-in for the Sina Weibo Android SDK v2 class com.weibo.sdk.android.Weibo (sign-in service).
 * It holds the app key and redirect URL, and the answer the stand-in sign-in gives.
 * Test hooks: {@link #standInToken} and {@link #standInExpiresIn} are what a sign-in returns
 * (a null token makes the sign-in report a cancel).
 */
public class Weibo {

    /** Token the stand-in sign-in hands out; null means the user cancels. */
    public static String standInToken = "weibo-stand-in-token";

    /** Lifetime in seconds, as text, that the stand-in sign-in hands out. */
    public static String standInExpiresIn = "86400";

    private static Weibo instance;

    public String appKey;
    public String redirectUrl;

    public static synchronized Weibo getInstance(String appKey, String redirectUrl) {
        if (instance == null) {
            instance = new Weibo();
        }
        instance.appKey = appKey;
        instance.redirectUrl = redirectUrl;
        return instance;
    }
}
