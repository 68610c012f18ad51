package com.sohu.yundian.activity;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;

/**
 * Runs the login off the main thread. The integer result becomes message.what for handler, where 1
 * clears the stored credentials.
 */
final class LoginThread extends Thread {
    final StartupActivity activity;
    private final String password;
    private final String userName;

    /**
     * Arguments come in the order user name, then password.
     */
    LoginThread(StartupActivity startupactivity, String s, String s1)
    {
        super();
        this.activity = startupactivity;
        this.userName = s;
        this.password = s1;
    }

    @Override
	public final void run()
    {
        Message message;
        message = new Message();
        try {
			int i2 = ((SHAppContext)activity.getApplication()).login(userName, password);
            message.what = i2;
            activity.handler.sendMessage(message);
		} catch (CrashHandler exception) {
			exception.printStackTrace();
            message.what = -1;
            message.obj = exception;
            activity.handler.sendMessage(message);
		}
    }
}
