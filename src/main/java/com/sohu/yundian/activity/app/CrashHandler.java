/*
 * Serves two roles: a checked exception that wraps another with a numeric type, and the
 * uncaught-exception handler. As a handler, it builds a text report with the app version, Android
 * release, device model, message and stack frames. When an activity is on the stack, it shows a
 * send-or-exit dialog on a new thread. Otherwise, or when the throwable is null, it passes the
 * crash to the handler that was the default when it was constructed.
 */
package com.sohu.yundian.activity.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.sohu.yundian.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.http.HttpException;

public final class CrashHandler extends Exception
	implements Thread.UncaughtExceptionHandler
{
	public static CrashHandler wrap(Exception e)
	{
		// Connect errors are tested before SocketException because ConnectException is a subclass
		// of it; in the other order they would get type 2.
		if ((e instanceof UnknownHostException) || (e instanceof ConnectException))
		{
			return new CrashHandler((byte) 1, e);
		}
		else if (e instanceof HttpException)
		{
			return createFatal(e);
		}
		else if (e instanceof SocketException)
		{
			return new CrashHandler((byte) 2, e);
		}
		else
		{
			return createFatal(e);
		}
	}

	private static CrashHandler createFatal(Exception e)
	{
		return new CrashHandler((byte) 4, e);
	}

	CrashHandler()
	{
		// This captures whatever handler is the default now, so the object must be built before it
		// is installed, or it would capture itself.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	private CrashHandler(byte type, Exception e)
	{
		super(e);
		this.type = type;
		code = 0;
	}

	public void showDialog(Context context, String crashReport)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle(R.string.dialog_crash_title);
		builder.setMessage(R.string.dialog_crash_message);
		builder.setPositiveButton(R.string.do_send, new SendReportClickListener(this,
		                                                                        crashReport,
		                                                                        context));

		builder.setNegativeButton(R.string.do_exit, new ExitClickListener(this, context));
		builder.show();
	}

	/** 未捕获异常处理 */
	@Override
	public void uncaughtException(Thread t, Throwable ex)
	{
		boolean exceptionHandled = false;
		if (ex != null)
		{
			Activity activity = ActivityStackManager.getInstance().getTop();
			if (activity != null)
			{
				// 添加设备基本信息
				PackageInfo packageInfo = ((SHAppContext) (activity.getApplicationContext()))
					.getPackageInfo();
				StringBuffer buff = new StringBuffer();
				buff.append("Version: " + packageInfo.versionName + "("
					+ packageInfo.versionCode + ")" + "\n");
				buff.append("Android: " + Build.VERSION.RELEASE + "(" + Build.MODEL + ")"
					+ "\n");
				// 添加异常信息
				buff.append("Exception: " + ex.getMessage() + "\n");
				// 添加调用堆栈日志
				StackTraceElement[] stacks = ex.getStackTrace();
				for (int i = 0; i < stacks.length; i++)
				{
					buff.append(stacks[i].toString() + "\n");
				}
				String report = buff.toString();

				// The dialog is shown from a fresh thread with its own Looper, because the
				// crashing thread ends once this handler returns.
				CrashReportThread crashThread = new CrashReportThread(this, activity, report);
				crashThread.start();
				exceptionHandled = true;
			}
		}
		if (!exceptionHandled && defaultHandler != null)
		{
			defaultHandler.uncaughtException(t, ex);
		}
	}

	private Thread.UncaughtExceptionHandler defaultHandler;
	@SuppressWarnings("unused")
	private byte type;
	@SuppressWarnings("unused")
	private int code;
}
