package com.sohu.yundian.activity.club;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.model.ResultBundle;

import java.util.ArrayList;
import java.util.List;

final class ClubMainLoadThread extends Thread {
    final ClubMainActivity activity;
    private final int page;
    private final boolean refresh;

    ClubMainLoadThread(ClubMainActivity activity, int page, boolean refresh) {
        this.activity = activity;
        this.page = page;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        try {
            ResultBundle result = ((SHAppContext) activity.getApplication()).loadThreads(page);
            // The new list goes in obj, and ClubMainHandler puts it in on the main thread. A refresh
            // starts empty and, when there is a result, takes result.getPosts(). Load more appends
            // to a copy of the list. A null result leaves the list empty or unchanged. In both
            // cases an empty list gives what 0, otherwise what 1.
            List list = refresh ? new ArrayList() : new ArrayList(activity.threadList);
            if (refresh) {
                if (result != null) {
                    list = result.getPosts();
                }
                if (list.isEmpty()) {
                    msg.what = 0;
                } else {
                    msg.what = 1;
                }
            } else {
                if (result != null) {
                    list.addAll(result.getPosts());
                }
                if (list.isEmpty()) {
                    msg.what = 0;
                } else {
                    msg.what = 1;
                }
            }
            msg.obj = list;

            activity.loadHandler.sendMessage(msg);
        } catch (CrashHandler e) {
            e.printStackTrace();
            msg.what = -1;
            msg.obj = e;
            activity.loadHandler.sendMessage(msg);
        }
    }
}
