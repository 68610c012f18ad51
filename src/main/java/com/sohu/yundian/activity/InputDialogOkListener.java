/*
 * Positive button of the nickname dialog that copies the typed text into profile field index 1 and
 * refreshes the list.
 */
package com.sohu.yundian.activity;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * 昵称输入对话框确定事件
 */
final class InputDialogOkListener implements DialogInterface.OnClickListener
{
	final UserDetailItemClickListener listener;
	private final EditText inputField;


	InputDialogOkListener(UserDetailItemClickListener listener,
			EditText inputField)
	{
		this.listener = listener;
		this.inputField = inputField;
	}


	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		String userName = this.inputField.getText().toString();
		// Empty or whitespace-only input is ignored and the old nickname stays, but the dialog
		// still closes; for example "  " fails the trim check.
		if ((userName != null) && (!userName.isEmpty())
				&& (!userName.trim().equals("")) && (userName.length() != 0))
		{
			this.listener.activity.fieldViews.get(1).setValue(userName);
			this.listener.activity.adapter.notifyDataSetChanged();
		}

		dialog.dismiss();
	}
}
