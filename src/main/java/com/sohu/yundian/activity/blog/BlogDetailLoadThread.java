/*
 * Loads the comments for activity.blogId off the UI thread and reports to commentsHandler. The
 * code is 1 when at least one comment is held and 0 when the list is null or empty. It is -1, with
 * the exception in obj, when the fetch throws.
 */
package com.sohu.yundian.activity.blog;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.model.ResultBundle;

/**
 * 加载评论
 */
final class BlogDetailLoadThread extends Thread {
    final BlogDetailActivity activity;

    BlogDetailLoadThread(BlogDetailActivity blogdetailactivity) {
        activity = blogdetailactivity;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        try {
            SHAppContext appContext = (SHAppContext) activity.getApplication();
            final ResultBundle result = appContext.fetchComments(activity.blogId);

            // A null result keeps whatever activity.comments already held, so the code below is
            // then decided by the earlier list.
            if (result != null) {
                activity.comments = result.getComments();
            }
            // For example, a result with 3 comments gives 1, and an empty comment list gives 0.
            int action = activity.comments != null && activity.comments.size() > 0 ? 1
                    : 0;
            msg.what = action;
            activity.commentsHandler.sendMessage(msg);
        } catch (CrashHandler e) {
            e.printStackTrace();
            msg.what = -1;
            msg.obj = e;
            activity.commentsHandler.sendMessage(msg);
        }
    }
}
