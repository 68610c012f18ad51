/*
 * Builds the menu popup from the menu_panel layout at full width and content height, with focus,
 * touch and outside touches enabled. The caller supplies three listeners: one click listener
 * shared by the three menu rows, a touch interceptor for the popup, and a key listener on the
 * content view. The popup is returned without being shown.
 */
package com.sohu.yundian.activity;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

public final class CustomMenuPopup {

	/**
	 * Holds only the latest popup; each create call replaces it.
	 */
	private static PopupWindow popupWindow = null;

	/**
	 * 弹出的Pop实例
	 */
	public static PopupWindow create(Activity context, View.OnClickListener onClickListener, View.OnTouchListener totchListener,
			View.OnKeyListener keydownListener) {
		LayoutInflater inflater = context.getLayoutInflater();
		View v = inflater.inflate(R.layout.menu_panel, null);
		popupWindow = new PopupWindow(v, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		popupWindow.setAnimationStyle(R.style.FadeAnimation);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		// Lets the content view take focus in touch mode so its key listener receives key events.
		v.setFocusableInTouchMode(true);
		popupWindow.setTouchInterceptor(totchListener);
		v.setOnKeyListener(keydownListener);
		Log.i("CustomMenu", popupWindow.toString());

		RelativeLayout menu1 = (RelativeLayout)v.findViewById(R.id.menu_1);
		RelativeLayout menu2 = (RelativeLayout)v.findViewById(R.id.menu_2);
		RelativeLayout menu3 = (RelativeLayout)v.findViewById(R.id.menu_3);
		menu1.setOnClickListener(onClickListener);
		menu2.setOnClickListener(onClickListener);
		menu3.setOnClickListener(onClickListener);
		Log.i("CustomMenu", popupWindow.toString());
		return popupWindow;
	}
}
