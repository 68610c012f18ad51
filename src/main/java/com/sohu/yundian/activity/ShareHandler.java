/*
 * Turns ShareActivity's share results into UI on the handler's thread. Code 1 shows a success
 * toast and finishes the activity, code 0 shows a failure toast and leaves it open, and code -1
 * only reads the exception from obj.
 */
package com.sohu.yundian.activity;

import android.os.Handler;
import android.os.Message;

import com.sohu.yundian.share.DialogHelper;

final class ShareHandler extends Handler {
    final ShareActivity activity;

    ShareHandler(ShareActivity shareactivity)
    {
        super();
        this.activity = shareactivity;
    }

    @Override
	public final void handleMessage(Message message)
    {
        if(message.what == 1)
        {
            DialogHelper.showToast(activity.context, "\u5206\u4EAB\u6210\u529F");
            activity.finish();
        } else
        if(message.what == 0)
        {
            DialogHelper.showToast(activity.context, "\u5206\u4EAB\u5931\u8D25");
        } else
        if(message.what == -1)
        {
            Object exception = message.obj;
        }
    }
}
