/*
 * Handles the blog upload result posted by AddBlogUploadThread. The progress dialog is dismissed
 * for every code. Code 1 returns RESULT_OK with errorCode 0 in the launching intent and closes the
 * screen, 0 leaves it open, and -1 shows the network prompt.
 */
package com.sohu.yundian.activity.blog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.sohu.yundian.R;
import com.sohu.yundian.share.DialogHelper;

/**
 * 发文章Handler
 */
final class AddBlogResultHandler extends Handler {
    final AddBlogActivity activity;

    AddBlogResultHandler(AddBlogActivity addblogactivity) {
        activity = addblogactivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        activity.progressDialog.dismiss();
        if (msg.what == 1) {
            // The launching intent is reused as the result data; BlogMainActivity reloads page 1
            // when it finds errorCode 0 for request 2.
            activity.cameraIntent = activity.getIntent();
            activity.cameraIntent.putExtra("errorCode", 0);
            activity.setResult(Activity.RESULT_OK, activity.cameraIntent);
            activity.finish();
        } else if (msg.what == 0) {
        } else if (msg.what == -1) {
            Object e = msg.obj;
            DialogHelper.showToast(activity.context, activity.getString(R.string.login_network_text));
        }
    }
}
