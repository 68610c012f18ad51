/*
 * Writes the date chosen in UserDetailMainActivity's date dialog into the item at index 4 of
 * fieldViews as a zero-padded year-month-day string, then refreshes the adapter.
 */
package com.sohu.yundian.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.sohu.yundian.model.UserInfoItem;

final class UserDetailDateListener implements android.app.DatePickerDialog.OnDateSetListener {
    final UserDetailMainActivity activity;

    UserDetailDateListener(UserDetailMainActivity userdetailmainactivity)
    {
        super();
        this.activity = userdetailmainactivity;
    }

    @Override
	public final void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        // Values are read back from the picker rather than from the callback arguments; getMonth
        // is zero-based, hence the +1.
        int year = datepicker.getYear();
        int month = datepicker.getMonth() + 1;
        int day = datepicker.getDayOfMonth();
        String s;
        // The four branches add a leading zero to a month or day below 10. Month index 2 and day 5
        // give -03-05 after the year, while month 11 and day 20 give -11-20.
        if(month < 10)
        {
            if(day < 10)
            {
                s = (new StringBuilder()).append(year).append("-0").append(month).append("-0").append(day).toString();
            } else
            {
                s = (new StringBuilder()).append(year).append("-0").append(month).append("-").append(day).toString();
            }
        } else
        if(day < 10)
        {
            s = (new StringBuilder()).append(year).append("-").append(month).append("-0").append(day).toString();
        } else
        {
            s = (new StringBuilder()).append(year).append("-").append(month).append("-").append(day).toString();
        }
        ((UserInfoItem)activity.fieldViews.get(4)).setValue(s);
        activity.adapter.notifyDataSetChanged();
    }
}
