/*
 * Negative button of the logout confirmation dialog: cancels it and leaves the stored login as it
 * was.
 */
package com.sohu.yundian.activity;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener
{

	final UserInfoItemClickListener parent;

	LogoutCancelListener(UserInfoItemClickListener parent)
	{
		this.parent = parent;
	}


	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
