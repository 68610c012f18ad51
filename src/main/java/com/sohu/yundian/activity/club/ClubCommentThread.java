/*
 * Posts the reply text to the thread named by the activity's threadId through postReply, off the
 * main thread. It then sends one message to resultHandler: what 1 on true, 0 on false, or -1 with
 * the caught CrashHandler in obj.
 */
package com.sohu.yundian.activity.club;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;

final class ClubCommentThread extends Thread {
    final ClubCommentActivity activity;

    ClubCommentThread(ClubCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        try {
            boolean result = ((SHAppContext) activity.getApplication()).postReply(
                    activity.threadId, activity.replyInput.getText().toString());
            if (result) {
                msg.what = 1;
            } else {
                msg.what = 0;
            }
            activity.resultHandler.sendMessage(msg);
        } catch (CrashHandler e) {
            e.printStackTrace();
            msg.what = -1;
            msg.obj = e;
            activity.resultHandler.sendMessage(msg);
        }

    }
}
