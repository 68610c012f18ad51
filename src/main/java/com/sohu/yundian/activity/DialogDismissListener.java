/*
 * Button handler for UserInfoMainActivity dialogs that only dismisses the dialog.
 */
package com.sohu.yundian.activity;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener
{

	final UserInfoMainActivity activity;

	DialogDismissListener(UserInfoMainActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
