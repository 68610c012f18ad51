package com.weibo.sdk.android.net;

import java.io.IOException;

import com.weibo.sdk.android.WeiboException;

/**
 * Stand-in for the Sina Weibo Android SDK v2 interface com.weibo.sdk.android.net.RequestListener.
 */
public interface RequestListener {

    void onComplete(String response);

    void onIOException(IOException e);

    void onError(WeiboException e);
}
