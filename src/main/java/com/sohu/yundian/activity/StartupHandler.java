/*
 * Handles login result codes for StartupActivity. Code 0 does nothing, code 1 shows a toast and
 * clears the stored credentials, and code -1 only reads the exception from obj.
 */
package com.sohu.yundian.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.sohu.yundian.share.DialogHelper;

final class StartupHandler extends Handler {
    final StartupActivity activity;

    StartupHandler(StartupActivity startupactivity)
    {
        super();
        this.activity = startupactivity;
    }

    @Override
	public final void handleMessage(Message message)
    {
        if(message.what != 0)
        {
            if(message.what == 1)
            {
                DialogHelper.showToast(activity.context, "\u5BC6\u7801\u9A8C\u8BC1\u8FC7\u671F,\u8BF7\u91CD\u65B0\u767B\u5F55");
                SharedPreferences sharedpreferences = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor = sharedpreferences.edit();
                // Putting null into SharedPreferences acts as removal, so these four keys leave
                // the userinfo file. A later lookup with a null default, such as the passport
                // check in UserInfoMainActivity, then finds no login. commit writes synchronously
                // before it returns.
                editor.putString("passport", null);
                editor.putString("token", null);
                editor.putString("uid", null);
                editor.putString("uuid", null);
                editor.commit();
            } else
            if(message.what == -1)
            {
                Object exception = message.obj;
            }
        }
    }
}
