/*
 * Loads one blog off the UI thread. run() fetches the blog for activity.blogId and stores it in
 * activity.blog. loadHandler gets 1 when a blog came back and 0 when it is null. If the fetch
 * throws CrashHandler, it gets -1 with the exception.
 */
package com.sohu.yundian.activity.blog;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;

/**
 * 加载日志内容
 */
final class BlogDetailInfoThread extends Thread {
    final BlogDetailActivity activity;

    BlogDetailInfoThread(BlogDetailActivity blogdetailactivity) {
        activity = blogdetailactivity;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        try {
            SHAppContext appContext = (SHAppContext) activity.getApplication();
            // Assigned before the message is sent, so the handler finds the blog already in place.
            activity.blog = appContext.fetchBlog(activity.blogId);
            int action = activity.blog != null ? 1 : 0;
            msg.what = action;
            activity.loadHandler.sendMessage(msg);
        } catch (CrashHandler e) {
            e.printStackTrace();
            msg.what = -1;
            msg.obj = e;
            activity.loadHandler.sendMessage(msg);
        }
    }
}
