/*
 * Fluent builder: each setter stores one value and returns the builder, and build passes them all
 * to the DateTimePicker constructor. Anything left unset reaches it as null, where the dialog
 * falls back to no title, default button texts and no positive listener.
 */
package com.sohu.yundian.view.mydatepicker;

import android.content.Context;
import android.view.View;

/**
 * Collects the title and the button texts of a DateTimePicker, then builds it. The negative button
 * only closes the dialog.
 */
public class DatePickerBuilder {
	private final Context context;
	private String title;
	private String positiveText;
	private View.OnClickListener positiveListener;
	private String negativeText;

	public DatePickerBuilder(Context context) {
		this.context = context;
	}

	public DatePickerBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public DatePickerBuilder setPositiveButton(String text, View.OnClickListener listener) {
		positiveText = text;
		positiveListener = listener;
		return this;
	}

	public DatePickerBuilder setNegativeButton(String text) {
		negativeText = text;
		return this;
	}

	public DateTimePicker build() {
		return new DateTimePicker(context, title, positiveText, positiveListener, negativeText);
	}
}
