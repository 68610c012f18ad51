/*
 * Handles the dialog's send button. It dismisses the dialog and opens a chooser for an email with
 * a fixed recipient and subject and the report as its body. It then calls finishAll, which ends
 * the process.
 */
package com.sohu.yundian.activity.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/** 发送事件监听类 */
final class SendReportClickListener implements android.content.DialogInterface.OnClickListener
{
	SendReportClickListener(CrashHandler handler, String report, Context context)
	{
		super();
        this.handler = handler;
		this.report = report;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		Intent emailIntent = new Intent("android.intent.action.SEND");
		// This limits the chooser to apps that accept the message/rfc822 type, usually email
		// clients.
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra("android.intent.extra.EMAIL", new String[]
		{
			"crash-report@app.example"
		});

		emailIntent.putExtra("android.intent.extra.SUBJECT", "示例应用Android客户端 - 错误报告");
		emailIntent.putExtra("android.intent.extra.TEXT", report);
		context.startActivity(Intent.createChooser(emailIntent, "发送错误报告"));
		// The exit follows right after the chooser starts, without waiting for anything to be
		// sent.
		ActivityStackManager.getInstance().finishAll(context);
	}

    final CrashHandler handler;
	private final String report;
	private final Context context;
}
