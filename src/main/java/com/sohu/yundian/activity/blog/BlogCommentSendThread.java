/*
 * Sends a reply to a blog off the UI thread. run() passes blogId and the comment text to the app
 * context's sendComment. sendHandler gets 1 when the call returns true and 0 when it returns
 * false. If the call throws CrashHandler, it gets -1 with the exception in obj.
 */
package com.sohu.yundian.activity.blog;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;

/**
 * 回复日志
 */
final class BlogCommentSendThread extends Thread {
    final BlogCommentActivity activity;

    BlogCommentSendThread(BlogCommentActivity blogcommentactivity) {
        activity = blogcommentactivity;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        try {
            SHAppContext appContext = (SHAppContext) activity.getApplication();
            // The comment text is read from the edit box at the moment the thread runs, not when
            // it was created.
            boolean res = appContext.sendComment(activity.blogId, activity.commentEdit.getText()
                    .toString());
            int action = res ? 1 : 0;
            msg.what = action;
            activity.sendHandler.sendMessage(msg);
        } catch (CrashHandler e) {
            e.printStackTrace();
            // BlogCommentResultHandler turns -1 into the network prompt and keeps the reply screen
            // open.
            msg.what = -1;
            msg.obj = e;
            activity.sendHandler.sendMessage(msg);
        }
    }
}
