/*
 * Handles a result for BlogDetailActivity. The progress dialog is dismissed for every code; 1
 * re-renders the comments, 0 does nothing more, and -1 shows the network prompt.
 */
package com.sohu.yundian.activity.blog;

import android.os.Handler;
import android.os.Message;

import com.sohu.yundian.R;
import com.sohu.yundian.share.DialogHelper;

final class BlogDeleteResultHandler extends Handler {
    final BlogDetailActivity activity;

    BlogDeleteResultHandler(BlogDetailActivity blogdetailactivity) {
        activity = blogdetailactivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Dismissed before the code is checked, so the dialog also closes for codes not listed
        // below.
        activity.progressDialog.dismiss();
        if (msg.what == 1) {
            activity.renderComments();
        } else if (msg.what == 0) {
        } else if (msg.what == -1) {
            Object e = msg.obj;
            DialogHelper.showToast(activity, activity.getString(R.string.login_network_text));
        }
    }
}
