/*
 * On the lift of a touch, opens the menu detail screen with update_id set to the sort order of the
 * adapter's current diary. The diary is read when the touch happens, not when the listener is
 * built.
 */
package com.sohu.yundian.activity.adapter;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sohu.yundian.activity.menu.MenuDetailActivity;

final class MenuDetailTouchListener implements View.OnTouchListener
{
	MenuDetailTouchListener(YunQingListAdapter adapter)
	{
        this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_UP:
				Intent intent = new Intent();
				intent.setClass(adapter.context, MenuDetailActivity.class);
				intent.putExtra("update_id", adapter.diary.getSortOrder());
				adapter.context.startActivity(intent);
				
				break;
		}
		return false;
	}

    final YunQingListAdapter adapter;
}
