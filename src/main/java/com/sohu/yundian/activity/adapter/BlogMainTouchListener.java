package com.sohu.yundian.activity.adapter;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sohu.yundian.activity.blog.BlogMainActivity;

/**
 * Opens BlogMainActivity with ifSelf set to true when the finger lifts. Returns false so the
 * event stays unconsumed.
 */
final class BlogMainTouchListener implements View.OnTouchListener
{
	BlogMainTouchListener(YunQingListAdapter adapter)
	{
        this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		// Only the lift of a tap opens the list, not each down or move event of the gesture.
		if (event.getAction() != MotionEvent.ACTION_UP) return false;
		Intent intent = new Intent();
		intent.setClass(adapter.context, BlogMainActivity.class);
		intent.putExtra("ifSelf", true);
		adapter.context.startActivity(intent);

		return false;
	}

    final YunQingListAdapter adapter;
}
