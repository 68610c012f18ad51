/*
 * Performs the application login off the UI thread with a client id and token, and posts the
 * integer result to StartupActivity's handler as the message code. If login throws a CrashHandler,
 * code -1 is posted instead, with the exception in obj.
 */
package com.sohu.yundian.activity;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;

final class LoginThread extends Thread {
    final StartupActivity activity;
    private final String token;
    private final String clientId;

    /**
     * Arguments come in the order client id, then token.
     */
    LoginThread(StartupActivity activity, String clientId, String token)
    {
        super();
        this.activity = activity;
        this.clientId = clientId;
        this.token = token;
    }

    @Override
	public final void run()
    {
        Message message;
        message = new Message();
        try {
            // The return value of login is used unchanged as message.what.
            message.what = ((SHAppContext)activity.getApplication()).login(clientId, token);
            activity.handler.sendMessage(message);
		} catch (CrashHandler exception) {
			exception.printStackTrace();
            message.what = -1;
            message.obj = exception;
            activity.handler.sendMessage(message);
		}
    }
}
