/*
 * Loads the profile fields on a worker thread into activity.fieldViews and reports through
 * activity.handler: 1 when items were loaded, 0 when the list is empty, -1 with the error in obj
 * when loading throws.
 */
package com.sohu.yundian.activity;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;

/**
 * 用户资料读取线程
 */
final class UserDetailLoadThread extends Thread
{

	final UserDetailMainActivity activity;

	UserDetailLoadThread(UserDetailMainActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public final void run()
	{
		Message message = new Message();;
		try
		{
			this.activity.fieldViews = ((SHAppContext) this.activity.getApplication()).getUserDetailLoader().loadItems();
		}
		catch (CrashHandler e)
		{
			e.printStackTrace();
			message.what = -1;
			message.obj = e;
			this.activity.handler.sendMessage(message);
			// Returning here skips the isEmpty check, which would otherwise read whatever
			// fieldViews held before the failed load.
			return;
		}
		message.what = (this.activity.fieldViews.isEmpty()) ? 0 : 1;
		this.activity.handler.sendMessage(message);
	}
}
