package com.sohu.yundian.activity.blog;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.model.ResultBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载日志
 */
final class BlogMainLoadThread extends Thread {
    final BlogMainActivity activity;
    private final boolean refresh;
    private final int page;
    private final boolean isSelf;

    BlogMainLoadThread(BlogMainActivity blogmainactivity, int page,
            boolean isSelf, boolean isRefresh) {
        activity = blogmainactivity;
        this.page = page;
        this.isSelf = isSelf;
        refresh = isRefresh;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        try {
            SHAppContext appContext = (SHAppContext) activity.getApplication();
            
            final ResultBundle result = appContext.fetchBlogs(page, isSelf);
            
            // The fetched list goes to the handler in obj, which puts it into blogList on the UI
            // thread: a refresh replaces blogList with it and a load more appends it. A null result
            // gives an empty list.
            List blogs = result != null ? result.getBlogs() : new ArrayList();
            msg.obj = blogs;
            if (refresh) {
                // 0 means the list is empty. Otherwise a refresh sends 1 and a load more sends 2,
                // so the handler ends the matching spinner.
                int action = blogs.isEmpty() ? 0 : 1;
                msg.what = action;
            } else {
                int action = activity.blogList.isEmpty() && blogs.isEmpty() ? 0 : 2;
                msg.what = action;
            }
            activity.listHandler.sendMessage(msg);
        } catch (CrashHandler e) {
            e.printStackTrace();
            msg.what = -1;
            msg.obj = e;
            activity.listHandler.sendMessage(msg);
        }
    }
}
