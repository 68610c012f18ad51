/*
 * Handles the result of sending advice from AdviceMainActivity on the handler's thread. It first
 * closes the activity's loading dialog, then code 1 shows a thank-you toast and finishes the
 * activity, and any other code shows a failure toast.
 */
package com.sohu.yundian.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class AdviceHandler extends Handler {
    final AdviceMainActivity activity;

    AdviceHandler(AdviceMainActivity activity)
    {
        super();

        this.activity = activity;
    }

    @Override
	public final void handleMessage(Message message)
    {
        activity.loadingDialog.dismiss();
        if(message.what==1)
        {
            Toast.makeText(activity.context, "\u611F\u8C22\u60A8\u7684\u5EFA\u8BAE\uFF0C\u6211\u4EEC\u4F1A\u5C3D\u5FEB\u67E5\u770B\u4E88\u4EE5\u56DE\u590D\uFF01", Toast.LENGTH_SHORT).show();
            // Only code 1 finishes the activity; every other code leaves it open.
            activity.finish();
        }
        else
        {
            Toast.makeText(activity.context, "\u53D1\u9001\u5931\u8D25\uFF01", Toast.LENGTH_SHORT).show();
        }
    }
}
