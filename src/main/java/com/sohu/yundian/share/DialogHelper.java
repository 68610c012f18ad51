/*
 * Toast calls are moved to the main thread when they are made elsewhere. The action sheet inflates
 * one row per MenuItem into a container and wires each row to run the item's action and then
 * dismiss. It places the dialog full width at the bottom of the screen.
 */
package com.sohu.yundian.share;

import java.util.List;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.sohu.yundian.activity.R;

/**
 * Toasts from any thread, and the bottom action sheet of the profile screen.
 */
public final class DialogHelper {

	/** Shows a short toast; callers on worker threads are served through the main looper. */
	public static void showToast(final Context context, final String text) {
		// Looper.myLooper() is null on a thread without a looper, so such threads also take the
		// posting branch.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		} else {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * Builds and shows an action sheet at the bottom of the screen: each item in its own layout
	 * with its text; tapping one runs perform() and closes the sheet.
	 */
	public static Dialog createShareDialog(Activity activity, List<MenuItem> items) {
		final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
		LayoutInflater inflater = LayoutInflater.from(activity);
		View root = inflater.inflate(R.layout.custom_dialog_layout, null);
		ViewGroup container = (ViewGroup) root.findViewById(R.id.dialog_item_layout);
		for (final MenuItem item : items) {
			// Inflated against the container without attaching it, so the row gets the container's
			// layout params; it is added at the end of the loop.
			View view = inflater.inflate(item.getLayoutResId(), container, false);
			// Every item layout must contain a popup_text TextView; otherwise this line throws a
			// NullPointerException.
			TextView textView = (TextView) view.findViewById(R.id.popup_text);
			textView.setText(item.getTextResId());
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The action runs before the sheet closes, so an exception from perform()
					// leaves the sheet open.
					item.perform();
					dialog.dismiss();
				}
			});
			container.addView(view);
		}
		dialog.setContentView(root);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.DialogAnimation);
		WindowManager.LayoutParams params = window.getAttributes();
		// MATCH_PARENT width makes the sheet span the screen; the BOTTOM gravity already pins it
		// to the lower edge.
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		return dialog;
	}
}
