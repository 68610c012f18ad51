/*
 * Builds a full-width popup menu from layout_custom_menu and returns it for the caller to show.
 * The three items (helper, sets and exit) share one click listener, while touch and key events go
 * to the caller's listeners. Each call makes a new PopupWindow and stores it in the static pop
 * field, replacing the previous one.
 */
package com.sohu.yundian.activity;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

public final class CustomMenu {

	private static final String TAG = "CustomMenu";
	private static PopupWindow pop = null;

	public static PopupWindow getMenu(Activity activity,
			View.OnClickListener listener, View.OnTouchListener touchListener, View.OnKeyListener keyListener) {
		LayoutInflater mLayoutInflater = activity.getLayoutInflater();
		View view = mLayoutInflater.inflate(R.layout.layout_custom_menu, null);
		pop = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		pop.setAnimationStyle(R.style.pop_anim_style);
		pop.setFocusable(true);
		pop.setTouchable(true);
		pop.setOutsideTouchable(true);
		// Lets the content view take focus, so keyListener can receive key presses while the popup
		// is shown.
		view.setFocusableInTouchMode(true);
		pop.setTouchInterceptor(touchListener);
		view.setOnKeyListener(keyListener);
		Log.i(TAG, pop.toString());

		RelativeLayout helper = (RelativeLayout) view
				.findViewById(R.id.menu_item_txt_helper);
		RelativeLayout sets = (RelativeLayout) view
				.findViewById(R.id.menu_item_txt_sets);
		RelativeLayout exit = (RelativeLayout) view
				.findViewById(R.id.menu_item_txt_exit);
		// One listener serves all three items, so it has to tell them apart by view id.
		helper.setOnClickListener(listener);
		sets.setOnClickListener(listener);
		exit.setOnClickListener(listener);
		Log.i(TAG, pop.toString());
		return pop;
	}
}
