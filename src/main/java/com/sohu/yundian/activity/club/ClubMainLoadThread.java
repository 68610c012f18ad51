package com.sohu.yundian.activity.club;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.model.ResultBundle;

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
            // A refresh clears the list and, when there is a result, swaps in result.getPosts() as
            // a new list. Load more appends to the list. A null result leaves the list empty or
            // unchanged. In both cases an empty list gives what 0, otherwise what 1.
            if (refresh) {
                activity.threadList.clear();
                if (result != null) {
                    activity.threadList = result.getPosts();
                }
                if (activity.threadList.isEmpty()) {
                    msg.what = 0;
                } else {
                    msg.what = 1;
                }
            } else {
                if (result != null) {
                    activity.threadList.addAll(result.getPosts());
                }
                if (activity.threadList.isEmpty()) {
                    msg.what = 0;
                } else {
                    msg.what = 1;
                }
            }

            activity.loadHandler.sendMessage(msg);
        } catch (CrashHandler e) {
            e.printStackTrace();
            msg.what = -1;
            msg.obj = e;
            activity.loadHandler.sendMessage(msg);
        }
    }
}
