/*
 * On the lift of a touch, opens the detail screen with notify_id 0 and the title and content fixed
 * when the listener was built. Other actions fall through the switch. onTouch always returns
 * false, so the row still receives the event.
 */
package com.sohu.yundian.activity.adapter;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sohu.yundian.activity.YunQingDetailActivity;

final class DetailTouchListener implements View.OnTouchListener
{
	DetailTouchListener(YunQingListAdapter adapter, String descTitle, String descContent)
	{
        this.adapter = adapter;
        this.descTitle = descTitle;
        this.descContent = descContent;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_UP:
				Intent intent = new Intent();
				intent.setClass(adapter.context, YunQingDetailActivity.class);
				intent.putExtra("notify_id", 0);
				intent.putExtra("desc_title", descTitle);
				intent.putExtra("desc_content", descContent);
				adapter.context.startActivity(intent);
			
				break;
		}
		return false;
	}

    final YunQingListAdapter adapter;
    private final String descTitle;
    private final String descContent;
}
