/*
 * Confirm-button handler for AddWarmActivity's date picker: writes the picked Calendar, formatted
 * by formatDate, into the date text, then closes the picker.
 */
package com.sohu.yundian.activity.warm;

import android.view.View;

import java.util.Calendar;

final class DatePickerConfirmListener
        implements android.view.View.OnClickListener
{

	final AddWarmActivity activity;
	
    DatePickerConfirmListener(AddWarmActivity addwarmactivity)
    {
		activity = addwarmactivity;
    }

    public final void onClick(View view)
    {
        Calendar calendar = activity.datePicker.getSelectedDate();
        activity.dateText.setText(activity.formatDate(calendar));
        activity.datePicker.dismiss();
    }
}
