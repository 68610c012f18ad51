/*
 * Rewrites SetExpectedDateActivity's hint text every time the date picker changes, placing the
 * picked year, month and day between fixed text pieces.
 */
package com.sohu.yundian.activity;

import android.widget.DatePicker;

final class DateChangeListener implements android.widget.DatePicker.OnDateChangedListener {
    final SetExpectedDateActivity activity;

    DateChangeListener(SetExpectedDateActivity setexpecteddateactivity)
    {
        super();
        this.activity = setexpecteddateactivity;
    }

    @Override
	public final void onDateChanged(DatePicker datepicker, int i, int j, int k)
    {
        // j is the zero-based month, so March arrives as 2 and is shown as 3.
        activity.hintText.setText((new StringBuilder()).append("\u60A8\u9009\u62E9\u7684\u65E5\u671F\u662F\uFF1A").append(i).append("\u5E74").append(j + 1).append("\u6708").append(k).append("\u65E5\u3002").toString());
    }
}
