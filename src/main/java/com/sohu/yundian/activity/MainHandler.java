/*
 * Handler bound to MainActivity whose switch has only a default branch, so it takes no action for
 * any message it receives.
 */
package com.sohu.yundian.activity;

import android.os.Handler;
import android.os.Message;

final class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity mainActivity)
    {
        super();

        this.activity = mainActivity;
    }

    @Override
	public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            break;
        }
    }
}
