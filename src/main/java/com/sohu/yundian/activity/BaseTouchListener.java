/*
 * Touch handler for the BaseActivity popup that closes activity.popupWindow when a touch lands
 * outside it; every touch is logged with the view id.
 */
package com.sohu.yundian.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

final class BaseTouchListener implements View.OnTouchListener
{

	final BaseActivity activity;


	BaseTouchListener(BaseActivity activity)
	{
		this.activity = activity;
	}


	/**
	 * @Description: 点击事件监听器 
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		Log.i("BaseActivity 测试数据", "OnTouchListener View" + v.getId());
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE)
		{
			this.activity.popupWindow.dismiss();
			return false;
		}

		// Both paths return false, so the event is never consumed and normal touch handling
		// continues.
		return false;

	}

}
