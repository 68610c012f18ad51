/*
 * Builds a dialog in code: a row of five wheels (years 2000–2100, months, days, hours, minutes)
 * set to the current time, above a positive button and a cancel button. The year and month wheels
 * report changes to onChanged, which rebuilds the day wheel for the new month's length. Wheel
 * indexes map straight to Calendar fields, with month index 0 as January, and getSelectedDate
 * reads them back into a Calendar.
 */
package com.sohu.yundian.view.mydatepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Date and time dialog of five wheels (year, month, day, hour, minute), starting at the current
 * time. The day wheel follows the chosen year and month. getSelectedDate returns the wheels'
 * values with seconds set to 0.
 */
public class DateTimePicker extends Dialog implements OnWheelChangedListener {
	private static final int START_YEAR = 2000;
	private static final int END_YEAR = 2100;

	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	private final WheelView hourWheel;
	private final WheelView minuteWheel;

	DateTimePicker(Context context, String title, String positiveText, View.OnClickListener positiveListener,
			String negativeText) {
		super(context);
		if (title != null) {
			setTitle(title);
		}
		Calendar now = Calendar.getInstance();

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout wheels = new LinearLayout(context);
		wheels.setOrientation(LinearLayout.HORIZONTAL);
		wheels.setGravity(Gravity.CENTER);

		// The index is the year minus 2000; a current year outside 2000–2100 is clamped to an end,
		// because the year wheel is not cyclic.
		yearWheel = addWheel(context, wheels, new NumericWheelAdapter(START_YEAR, END_YEAR), "年", false);
		yearWheel.setCurrentItem(now.get(Calendar.YEAR) - START_YEAR);
		monthWheel = addWheel(context, wheels, new NumericWheelAdapter(1, 12, "%02d"), "月", true);
		monthWheel.setCurrentItem(now.get(Calendar.MONTH));
		dayWheel = addWheel(context, wheels, new NumericWheelAdapter(1, now.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"), "日", true);
		dayWheel.setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1);
		hourWheel = addWheel(context, wheels, new NumericWheelAdapter(0, 23, "%02d"), "时", true);
		hourWheel.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
		minuteWheel = addWheel(context, wheels, new NumericWheelAdapter(0, 59, "%02d"), "分", true);
		minuteWheel.setCurrentItem(now.get(Calendar.MINUTE));
		// Listeners are added only after the initial items are set, so setting up the wheels never
		// calls onChanged.
		yearWheel.addChangingListener(this);
		monthWheel.addChangingListener(this);
		root.addView(wheels);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		Button sure = new Button(context);
		sure.setText(positiveText != null ? positiveText : "确定");
		// The button runs only the given listener; closing the dialog is left to that listener.
		if (positiveListener != null) {
			sure.setOnClickListener(positiveListener);
		}
		buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		Button cancel = new Button(context);
		cancel.setText(negativeText != null ? negativeText : "取消");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		root.addView(buttons);
		setContentView(root);
	}

	private static WheelView addWheel(Context context, LinearLayout parent, WheelAdapter adapter, String label,
			boolean cyclic) {
		WheelView wheel = new WheelView(context);
		wheel.setAdapter(adapter);
		wheel.setLabel(label);
		wheel.setCyclic(cyclic);
		// Each wheel is followed by a one-space TextView, which spaces the wheels apart.
		TextView spacer = new TextView(context);
		spacer.setText(" ");
		parent.addView(wheel);
		parent.addView(spacer);
		return wheel;
	}

	/** Keeps the day wheel to the length of the chosen month. */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		Calendar month = Calendar.getInstance();
		month.clear();
		// Reads both wheels rather than the callback values, since either the year or the month
		// wheel may be the one that moved.
		month.set(START_YEAR + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
		int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Keeps the chosen day unless the new month is shorter: day index 30 (the 31st), moving to
		// February 2001 with 28 days, becomes min(30, 27) = 27, the 28th.
		int day = Math.min(dayWheel.getCurrentItem(), days - 1);
		dayWheel.setAdapter(new NumericWheelAdapter(1, days, "%02d"));
		dayWheel.setCurrentItem(day);
	}

	public Calendar getSelectedDate() {
		Calendar calendar = Calendar.getInstance();
		// clear() zeroes every field first, so the milliseconds are 0 too and only the wheels
		// decide the result.
		calendar.clear();
		calendar.set(START_YEAR + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(),
				dayWheel.getCurrentItem() + 1, hourWheel.getCurrentItem(), minuteWheel.getCurrentItem(), 0);
		return calendar;
	}
}
