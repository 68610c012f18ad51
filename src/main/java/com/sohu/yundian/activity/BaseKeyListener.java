/*
 * Key handler for the BaseActivity popup menu: a press of Menu or Back closes activity.popupWindow
 * and consumes the event.
 */
package com.sohu.yundian.activity;

import android.view.KeyEvent;
import android.view.View;

final class BaseKeyListener implements View.OnKeyListener
{

	final BaseActivity activity;


	BaseKeyListener(BaseActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		// menu键
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_MENU)
		{
			activity.popupWindow.dismiss();
			return true;
		}
		// 返回键
		else if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK)
		{
			activity.popupWindow.dismiss();
			return true;
		}

		// Other keys and key-up events return false, so the view handles them normally.
		return false;
	}
}
