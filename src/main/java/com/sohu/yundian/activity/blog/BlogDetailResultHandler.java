package com.sohu.yundian.activity.blog;

import android.os.Handler;
import android.os.Message;

import com.sohu.yundian.R;
import com.sohu.yundian.share.DialogHelper;

/**
 * 加载日志Handler
 */
final class BlogDetailResultHandler extends Handler {
    final BlogDetailActivity activity;

    BlogDetailResultHandler(BlogDetailActivity blogdetailactivity) {
        activity = blogdetailactivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // On success the views are built and the blog is shown, and the progress dialog is not
        // dismissed here. 0 only dismisses it, and -1 with an exception attached also shows the
        // network prompt.
        if (msg.what == 1) {
            activity.showBlogDetail();
            activity.loadComments();
        } else if (msg.what == 0) {
            activity.progressDialog.dismiss();
        } else if (msg.what == -1 && msg.obj != null) {
            activity.progressDialog.dismiss();
            DialogHelper.showToast(activity, activity.getString(R.string.login_network_text));
        }
    }
}
