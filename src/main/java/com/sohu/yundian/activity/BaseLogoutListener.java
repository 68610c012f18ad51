/*
 * Confirm handler for the exit dialog: closes the dialog first, then ends the app by finishing
 * every activity through ActivityStackManager.
 */
package com.sohu.yundian.activity;

import android.content.DialogInterface;

import com.sohu.yundian.activity.app.ActivityStackManager;

final class BaseLogoutListener implements DialogInterface.OnClickListener
{

	final BaseActivity activity;

	BaseLogoutListener(BaseActivity activity)
	{
		this.activity = activity;
	}


	/**
	 * @Description: 退出事件 
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// 关闭Dialog
		dialog.dismiss();

		// 退出程序
		ActivityStackManager.getInstance().finishAll(activity.context);
	}

}
