/*
 * Handles the update-check codes that DataLoadThread posts. On 1 it passes the activity's stored
 * UpdateInfo to MainActivity.handleUpdateInfo, on 0 it does nothing, and on -1 it only reads the
 * exception from obj.
 */
package com.sohu.yundian.activity;

import android.os.Handler;
import android.os.Message;

final class MainDataHandler extends Handler {
    final MainActivity activity;

    MainDataHandler(MainActivity mainActivity)
    {
        super();

        this.activity = mainActivity;
    }

    @Override
	public final void handleMessage(Message message)
    {
        if(message.what == 1)
        {
            if(activity.updateInfo != null)
            {
                MainActivity.handleUpdateInfo(activity, activity.updateInfo);
            }
        } else
        if(message.what != 0)
        {
            Object exception;
            if(message.what == -1)
            {
                exception = message.obj;
            }
        }
    }
}
