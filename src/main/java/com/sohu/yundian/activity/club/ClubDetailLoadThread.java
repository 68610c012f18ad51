/*
 * Fetches the HTML of one page of a thread off the main thread and writes it to the activity's
 * htmlContent before signalling loadHandler. page and threadId are fixed at construction. Null or
 * empty HTML gives what 0, any other HTML gives what 1, and a CrashHandler gives what -1 with the
 * exception in obj.
 */
package com.sohu.yundian.activity.club;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;

final class ClubDetailLoadThread extends Thread {
    final ClubDetailActivity activity;
    private final int page;
    private final String threadId;

    ClubDetailLoadThread(ClubDetailActivity activity, int page, String threadId) {
        this.activity = activity;
        this.page = page;
        this.threadId = threadId;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        try {
            activity.htmlContent = ((SHAppContext) activity.getApplication()).loadDetail(page,
                    threadId);
            if (activity.htmlContent == null || activity.htmlContent.length() == 0) {
                msg.what = 0;
            } else {
                msg.what = 1;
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
