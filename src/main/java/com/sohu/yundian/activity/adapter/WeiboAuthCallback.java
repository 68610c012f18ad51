/*
 * Receives the Weibo sign-in result for AppGridAdapter. On completion it builds a token from the
 * access_token and expires_in values. Only if that session is valid does it save the token through
 * ShareUtil and refresh the adapter. Cancel, dialog errors and exceptions each show a long toast.
 */
package com.sohu.yundian.activity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.sohu.yundian.share.weibo.ShareUtil;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

public final class WeiboAuthCallback implements WeiboAuthListener {
    private AppGridAdapter adapter;
    private Context context;

    public WeiboAuthCallback(AppGridAdapter adapter, Context context) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public void onCancel() {
        Toast.makeText(context, "Auth cancel", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onComplete(Bundle values) {
        String token = values.getString("access_token");
        String expires_in = values.getString("expires_in");
        Oauth2AccessToken accessToken = new Oauth2AccessToken(token, expires_in);
        // An invalid session is dropped silently: nothing is saved, no toast appears and the list
        // is not refreshed.
        if (accessToken.isSessionValid()) {
            ShareUtil.saveToken(context, accessToken);
            // Rebinding rechecks ShareUtil.isWeiboLoggedIn for row 5 and updates its button
            // background.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(WeiboDialogError e) {
        Toast.makeText(context, "Auth error : " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Toast.makeText(context, "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
