/*
 * Builds the user menu items on a worker thread: items from the saved ResultBundle when one
 * exists, otherwise the default items, which are also used when loading throws. It then sends 1
 * through startHandler when the list has items and 0 when it is empty.
 */
package com.sohu.yundian.activity;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.model.ResultBundle;

/**
 * 载入用户信息数据线程
 */
final class UserInfoDataThread extends Thread
{

	final UserInfoMainActivity activity;

	UserInfoDataThread(UserInfoMainActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public final void run()
	{
		Message message = new Message();

		try
		{
			//读取配置信息
			SHAppContext app = (SHAppContext) this.activity
					.getApplication();

			ResultBundle bundle = app.loadResultBundle();

			if (bundle != null)
			{
				activity.items = bundle.getItems();
			}
			else
			{
				ResultBundle detaultBundle = new ResultBundle();
				activity.items = detaultBundle
						.buildDefaultItems(activity.context);
			}
		}
		catch (CrashHandler e)
		{
			e.printStackTrace();
			message.what = -1;
			message.obj = e;
			activity.items = new ResultBundle().buildDefaultItems(activity.context);
		}

		// Every path reaches this line with items set, so the message sent always carries 0 or 1.
		message.what = (activity.items.isEmpty()) ? 0 : 1;
		activity.startHandler.sendMessage(message);
	}
}
