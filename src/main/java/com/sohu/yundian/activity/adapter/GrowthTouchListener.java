package com.sohu.yundian.activity.adapter;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sohu.yundian.activity.ImageShowActivity;
import com.sohu.yundian.activity.YunQingDetailActivity;

/**
 * Splits a tap on the growth row at splitX. Left of it opens the detail text and right of it opens
 * the image viewer.
 */
final class GrowthTouchListener implements View.OnTouchListener
{
	GrowthTouchListener(YunQingListAdapter adapter, int splitX, String descContent)
	{
        this.adapter = adapter;
        this.splitX = splitX;
        this.descContent = descContent;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_UP:
				// A lift exactly at the middle counts as the left side. The width is read now: at
				// bind time (splitX) the row may not be laid out yet and reads 0.
				if (event.getX() <= v.getWidth() / 2)
				{
					Intent intent = new Intent();
					intent.setClass(adapter.context, YunQingDetailActivity.class);
					intent.putExtra("now_week", adapter.type);
					intent.putExtra("notify_id", 0);
					intent.putExtra("desc_title", "本周成长");
					intent.putExtra("desc_content", descContent);
					adapter.context.startActivity(intent);
				}
				else
				{
					Intent intent = new Intent();
					intent.setClass(adapter.context, ImageShowActivity.class);
					intent.putExtra("now_week", adapter.type);
					adapter.context.startActivity(intent);
				}
				
				break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

    final YunQingListAdapter adapter;
    private final int splitX;
    private final String descContent;
}
