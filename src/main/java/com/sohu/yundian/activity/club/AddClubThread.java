/*
 * Background thread that sends the screen's title and body text to addThread and reports to the
 * activity's resultHandler. It sends what 1 for true, 0 for false, and -1 with the CrashHandler in
 * obj when the call throws.
 */
package com.sohu.yundian.activity.club;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;

final class AddClubThread extends Thread {
    final AddClubActivity activity;

    AddClubThread(AddClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        try {
            boolean result = ((SHAppContext) activity.getApplication()).addThread(
                    activity.titleInput.getText().toString(), activity.bodyInput.getText()
                            .toString());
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
