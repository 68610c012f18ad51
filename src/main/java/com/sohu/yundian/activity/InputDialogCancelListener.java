/*
 * Negative button of the nickname input dialog: cancels it without changing the nickname field.
 */
package com.sohu.yundian.activity;

import android.content.DialogInterface;

/**
 * 昵称输入对话框取消事件
 */
final class InputDialogCancelListener implements DialogInterface.OnClickListener
{

	final UserDetailItemClickListener listener;


	InputDialogCancelListener(UserDetailItemClickListener listener)
	{
		this.listener = listener;
	}


	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
