/*
 * Runs registration off the UI thread with the account, password and nickname typed into
 * RegisterActivity, then reports the outcome to the activity's handler. The result is stored in
 * activity.registerResult before the message is sent, so the handler can read it when the message
 * arrives.
 */
package com.sohu.yundian.activity.userinfo;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;

final class RegisterThread extends Thread {

    final RegisterActivity activity;

    RegisterThread(RegisterActivity registeractivity) {
        super();
        activity = registeractivity;
    }

    @Override
    public final void run() {
    	Message msg = new Message();
    	try{
    		activity.registerResult = ((SHAppContext) activity.getApplication()).register(activity.accountEdit.getText().toString(), activity.passwordEdit.getText().toString(), 
                activity.nicknameEdit.getText().toString());
        	// what is 1 for an enabled result, 0 for a disabled one and -1 for a null result. -1
        	// also marks a CrashHandler exception, which then travels in obj while registerResult
        	// keeps its earlier value.
        	int what;
        	if(activity.registerResult == null) {
        		what = -1;
        	} else {
        		if(activity.registerResult.isEnabled())
                    what = 1;
                else
                    what = 0;
         
        	} 
        	msg.what = what;
            activity.handler.sendMessage(msg);
    	}
    	catch(CrashHandler exception) {
    		exception.printStackTrace();
    		msg.what = -1;
    		msg.obj = exception;
    		activity.handler.sendMessage(msg);
    	}
    }
}
