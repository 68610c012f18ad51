/*
 * On the lift of a touch, opens the blog editor when a login passport is stored, or the login
 * screen otherwise. The editor is started for a result with request code 2, so the adapter's
 * context must be a MainActivity for the cast to hold. The login screen is started plainly.
 * onTouch always returns false, so the event is not consumed.
 */
package com.sohu.yundian.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import com.sohu.yundian.activity.MainActivity;
import com.sohu.yundian.activity.blog.AddBlogActivity;
import com.sohu.yundian.activity.userinfo.LoginActivity;

final class AddBlogTouchListener implements View.OnTouchListener
{
	AddBlogTouchListener(YunQingListAdapter adapter)
	{
        this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		// Only the lift of a tap opens a screen, not each down or move event of the gesture.
		if (event.getAction() != MotionEvent.ACTION_UP) return false;
	 	SharedPreferences sp = adapter.context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		// A non-null "passport" string in the private "userinfo" preferences counts as logged in,
		// so even an empty string passes.
		if (sp != null && sp.getString("passport", null) != null)
		{	
			Intent intent = new Intent();
			intent.setClass(adapter.context, AddBlogActivity.class);
			((MainActivity)adapter.context).startActivityForResult(intent, 2);
		}
		else
        {
        	Intent intent = new Intent();
        	intent.setClass(adapter.context, LoginActivity.class); 
            adapter.context.startActivity(intent);
        }

		return false;
	}
    final YunQingListAdapter adapter;
}
