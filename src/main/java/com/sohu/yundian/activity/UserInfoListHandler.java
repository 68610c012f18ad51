/*
 * On code 1 from the data thread, builds an AppGridAdapter from activity.items and autoLogin and
 * sets it on the list view; other codes change nothing.
 */
package com.sohu.yundian.activity;

import android.os.Handler;
import android.os.Message;

import com.sohu.yundian.activity.adapter.AppGridAdapter;

/**
 * 用户信息列表Handler
 */
final class UserInfoListHandler extends Handler
{

	final UserInfoMainActivity activity;


	UserInfoListHandler(UserInfoMainActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public final void handleMessage(Message message)
	{
		if (message.what == 1)
		{
			//填充列表
			activity.adapter = new AppGridAdapter(activity.context,
					activity.items,
					activity.autoLogin);
			activity.listView.setAdapter(activity.adapter);
		}
		else if ((message.what == 0) || (message.what != -1));
	}
}
