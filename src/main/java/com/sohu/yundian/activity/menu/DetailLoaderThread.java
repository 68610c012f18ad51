/*
 * Fetches one menu entry's detail HTML off the main thread and reports the outcome to the
 * activity's loadHandler: what is 1 for non-empty HTML, 0 for null or empty, and -1 with the
 * CrashHandler exception in obj. The HTML itself reaches the handler through the activity's html
 * field.
 */
package com.sohu.yundian.activity.menu;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;

final class DetailLoaderThread extends Thread {
    final MenuDetailActivity activity;
    private final int updateId;
    
    DetailLoaderThread(MenuDetailActivity activity, int updateId) {
        super();
        this.activity = activity;
        this.updateId = updateId;
    }

    @Override
    public final void run() {
        Message message = new Message();

        try {
            SHAppContext appContext = ((SHAppContext) activity
                    .getApplication());
            this.activity.html = appContext.getMenuDetailHtml(this.updateId);
            message.what = activity.html == null
                    || activity.html.length() == 0 ? 0 : 1;
        } catch (CrashHandler ex) {
            ex.printStackTrace();
            message.what = -1;
            message.obj = ex;
        }

        // Sent only after html is assigned, so the handler sees the fetched value when it reads
        // the field.
        activity.loadHandler.sendMessage(message);
    }
}
