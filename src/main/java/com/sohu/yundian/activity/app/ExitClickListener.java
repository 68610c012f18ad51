/*
 * Handles the dialog's exit button. It dismisses the dialog, then finishes every tracked activity
 * and ends the process through ActivityStackManager.finishAll.
 */
package com.sohu.yundian.activity.app;

import android.content.Context;
import android.content.DialogInterface;

/** 退出事件监听类 */
final class ExitClickListener implements android.content.DialogInterface.OnClickListener
{
	ExitClickListener(CrashHandler handler, Context context)
	{
		super();
        this.handler = handler;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		ActivityStackManager.getInstance().finishAll(context);
	}

    final CrashHandler handler;
	private final Context context;
}
