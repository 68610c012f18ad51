/*
 * Submits a feedback request off the UI thread and reports the outcome to activity.handler as a
 * Message: what is 1 when submitAdvice returns true, 0 when it returns false, and -1 with the
 * thrown CrashHandler in obj.
 */
package com.sohu.yundian.activity;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.model.KeyValue;

/**
 *  意见提交线程
 */
final class AdviceSubmitThread extends Thread
{
	final AdviceMainActivity activity;
	private final KeyValue adviceRequest;


	AdviceSubmitThread(AdviceMainActivity activity, KeyValue adviceRequest)
	{
		this.activity = activity;
		this.adviceRequest = adviceRequest;
	}


	@Override
	public final void run()
	{
		Message message = new Message();

		try
		{
			// The handler is the only channel back to the screen, because this runs on a worker
			// thread and must not touch views itself.
			message.what = (((SHAppContext) this.activity.getApplication())
					.submitAdvice(this.adviceRequest) ? 1 : 0);
			this.activity.handler.sendMessage(message);
		}
		catch (CrashHandler e)
		{
			e.printStackTrace();
			message.what = -1;
			message.obj = e;
			this.activity.handler.sendMessage(message);
		}
	}
}
