package com.weibo.sdk.android.sso;

import android.app.Activity;
import android.os.Bundle;

import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;

/**
 * Stand-in for the Sina Weibo Android SDK v2 class com.weibo.sdk.android.sso.SsoHandler (sign-in).
 * No sign-in page is shown: authorize answers at once with Weibo.standInToken and
 * Weibo.standInExpiresIn as "access_token" and "expires_in", or with onCancel when the token is
 * null.
 */
public class SsoHandler {

    private final Activity activity;
    private final Weibo weibo;

    public SsoHandler(Activity activity, Weibo weibo) {
        this.activity = activity;
        this.weibo = weibo;
    }

    /**
     * The activity and weibo fields are never read here; the real handler uses them to open the
     * Weibo client or a sign-in page.
     */
    public void authorize(WeiboAuthListener listener) {
        if (Weibo.standInToken == null) {
            listener.onCancel();
            return;
        }
        Bundle values = new Bundle();
        values.putString("access_token", Weibo.standInToken);
        values.putString("expires_in", Weibo.standInExpiresIn);
        listener.onComplete(values);
    }
}
