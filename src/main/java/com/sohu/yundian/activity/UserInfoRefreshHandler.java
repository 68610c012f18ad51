/*
 * Receives the update check result and, on code 1, passes the activity's userInfo to
 * UserInfoMainActivity.handleUpdateInfo; codes 0 and -1 change nothing.
 */
package com.sohu.yundian.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 刷新列表Handler
 */
final class UserInfoRefreshHandler extends Handler
{

	final UserInfoItemClickListener parent;

	UserInfoRefreshHandler(UserInfoItemClickListener parent)
	{
		this.parent = parent;
	}


	@Override
	public final void handleMessage(Message message)
	{
		if (message.what == 1)
		{
			//刷新列表
			UserInfoMainActivity.handleUpdateInfo(parent.activity, parent.activity.userInfo);
		}
		else if ((message.what == 0) || (message.what != -1));
	}
}
