/*
 * Button handler for BaseActivity dialogs that only dismisses the dialog, whichever button was
 * pressed.
 */
package com.sohu.yundian.activity;

import android.content.DialogInterface;

final class BaseDismissListener implements DialogInterface.OnClickListener
{

	final BaseActivity activity;

	BaseDismissListener(BaseActivity activity)
	{
		this.activity = activity;
	}


	/**
	 * @Description: 取消事件 
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
