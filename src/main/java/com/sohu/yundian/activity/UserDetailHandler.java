/*
 * Handles the profile-load result for UserDetailMainActivity. Every message first dismisses the
 * progress dialog. Code 1 then builds a ProfileListAdapter over fieldViews and attaches it to the
 * list, while codes 0 and -1 change nothing visible.
 */
package com.sohu.yundian.activity;

import android.os.Handler;
import android.os.Message;

import com.sohu.yundian.activity.adapter.ProfileListAdapter;

final class UserDetailHandler extends Handler {
    final UserDetailMainActivity activity;

    UserDetailHandler(UserDetailMainActivity userdetailmainactivity)
    {
        super();
        this.activity = userdetailmainactivity;
    }

    @Override
	public final void handleMessage(Message message)
    {
        activity.progressDialog.dismiss();
        if(message.what == 1)
        {
            // A fresh adapter is created on each success and stored on the activity, where
            // UserDetailDateListener later uses it to refresh.
            activity.adapter = new ProfileListAdapter(activity.context, activity.fieldViews);
            activity.listView.setAdapter(activity.adapter);
            
        } else
        if(message.what == 0)
        {
        } else
        if(message.what == -1)
        {
            Object exception = message.obj;
        }
    }
}
