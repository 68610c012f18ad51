package com.sohu.yundian.activity.blog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.sohu.yundian.R;
import com.sohu.yundian.share.DialogHelper;

/**
 * 回复日志Handler
 */
final class BlogCommentResultHandler extends Handler {
    final BlogCommentActivity activity;

    BlogCommentResultHandler(BlogCommentActivity blogcommentactivity) {
        activity = blogcommentactivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // A success returns RESULT_OK (-1) with errorCode 0 in the activity's own intent and
        // closes the screen. 0 and -1 leave it open, and -1 shows the network prompt.
        if (msg.what == 1) {
            activity.intent.putExtra("errorCode", 0);
            activity.setResult(Activity.RESULT_OK, activity.intent);
            activity.finish();
        } else if (msg.what == 0) {
        } else if (msg.what == -1) {
            Object e = msg.obj;
            DialogHelper.showToast(activity, activity.getString(R.string.login_network_text));
        }
    }
}
