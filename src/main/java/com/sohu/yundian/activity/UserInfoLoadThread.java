package com.sohu.yundian.activity;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;

/**
 * 用户信息读取线程
 */
final class UserInfoLoadThread extends Thread
{

	final UserInfoMainActivity activity;

	UserInfoLoadThread(UserInfoMainActivity activity)
	{
		this.activity = activity;
	}


	/**
	 * Sends 1 through updateHandler when checkUpdate returns data, 0 when it returns null and -1
	 * when it throws, so updateHandler must be set before start.
	 */
	@Override
	public final void run()
	{
		Message message = new Message();

		try
		{
			activity.userInfo = ((SHAppContext) this.activity
					.getApplication()).checkUpdate();

			if (this.activity.userInfo != null)
			{
				message.what = 1;
			}
			else
			{
				message.what = 0;
			}

			this.activity.updateHandler.sendMessage(message);
		}
		catch (CrashHandler e)
		{
			e.printStackTrace();

			message.what = -1;
			message.obj = e;
			this.activity.updateHandler.sendMessage(message);
		}
	}
}
