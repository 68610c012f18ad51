package com.sohu.yundian.activity;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.model.ResultBundle;

import java.util.ArrayList;

/**
 * Reloads activity.homeWeek's diaries off the UI thread and posts what 1 if there are any, otherwise
 * 0.
 */
final class MainLoadThread extends Thread {
    final MainActivity activity;

    MainLoadThread(MainActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        Message msg = new Message();
        try {
            // A new empty list, so a null result ends as what 0 while the list the adapter shows
            // stays as it is.
            activity.blogs = new ArrayList();
            SHAppContext app = (SHAppContext) activity.getApplication();
            ResultBundle data = app.loadHomeBlogs(activity.homeWeek);
            if (data != null) {
                // Replaces the list object rather than filling the new empty one.
                activity.blogs = data.getReplies();
            }

            msg.what = activity.blogs.isEmpty() ? 0 : 1;
            activity.handler.sendMessage(msg);
        } catch (CrashHandler e) {
            e.printStackTrace();
            msg.what = -1;
            msg.obj = e;
            activity.handler.sendMessage(msg);
        }
    }
}
