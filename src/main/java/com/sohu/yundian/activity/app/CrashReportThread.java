/*
 * Shows the crash dialog on its own thread. It prepares a Looper so the dialog can be built off
 * the main thread, then loops until that Looper quits.
 */
package com.sohu.yundian.activity.app;

import android.content.Context;
import android.os.Looper;

/**
 * 在带有Looper的线程中显示错误报告对话框
 * 
 */
final class CrashReportThread extends Thread
{
	CrashReportThread(CrashHandler handler, Context context, String report)
	{
		super();
        this.handler = handler;
		this.context = context;
		this.report = report;
	}

	@Override
	public final void run()
	{
		Looper.prepare();
		handler.showDialog(context, report);
		Looper.loop();
	}

    final CrashHandler handler;
	private final Context context;
	private final String report;
}
