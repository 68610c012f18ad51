/*
 * Negative button of the delete-favorite dialog: cancels the dialog and leaves the database and
 * list untouched.
 */
package com.sohu.yundian.activity;

import android.content.DialogInterface;

/**
 * 弹出对话框中取消的处理事件
 */
final class CollectDeleteCancelListener implements DialogInterface.OnClickListener
{

	final CollectMainActivity activity;

	CollectDeleteCancelListener(CollectMainActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
