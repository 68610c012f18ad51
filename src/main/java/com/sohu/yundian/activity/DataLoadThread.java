/*
 * Runs the application's update check off the UI thread and reports the outcome to
 * MainActivity.updateHandler as a message code. Code 1 means an UpdateInfo came back and 0 means
 * the result was null. Code -1 carries the thrown CrashHandler in obj.
 */
package com.sohu.yundian.activity;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.model.UpdateInfo;

final class DataLoadThread extends Thread {
    final MainActivity activity;

    DataLoadThread(MainActivity mainActivity)
    {
        super();
        this.activity = mainActivity;
    }

    @Override
	public final void run()
    {
        Message message;
        message = new Message();
        try {
			// The result is stored on the activity before the message is sent, so the receiving
			// handler can read activity.updateInfo when code 1 arrives.
			activity.updateInfo = ((SHAppContext)activity.getApplication()).checkUpdate();
            UpdateInfo updateinfo = activity.updateInfo;
            int what;
            if(updateinfo != null)
                what = 1;
            else
                what = 0;
            message.what = what;
            activity.updateHandler.sendMessage(message);
		} catch (CrashHandler exception) {
			exception.printStackTrace();
            message.what = -1;
            message.obj = exception;
            activity.updateHandler.sendMessage(message);
		}
    }
}
