/*
 * Parses the month, then the age, and stops with a toast at the first value that is non-numeric or
 * out of range. Only when both pass does it read the table.
 */
package com.sohu.yundian.activity.tool;

import android.view.View;
import android.widget.Toast;

import com.sohu.yundian.R;

/**
 * Calculate button of SexActivity (SexCloseListener is on the back button). Reads the month
 * (1-12) and the mother's age (18-45, in ageInput), looks the pair up in genderTable and shows
 * "男" or "女" with the boy or girl picture.
 */
final class SexCheckListener implements View.OnClickListener {
	final SexActivity activity;

	SexCheckListener(SexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int month;
		int age;
		try {
			month = Integer.parseInt(activity.monthInput.getText().toString().trim());
		} catch (NumberFormatException e) {
			month = 0;
		}
		if (month < 1 || month > 12) {
			Toast.makeText(activity.context, "请输入受孕月份(1-12)", Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			age = Integer.parseInt(activity.ageInput.getText().toString().trim());
		} catch (NumberFormatException e) {
			age = 0;
		}
		if (age < 18 || age > 45) {
			Toast.makeText(activity.context, "请输入妈妈的年龄(18-45)", Toast.LENGTH_SHORT).show();
			return;
		}
		// Month and age index the table directly, so genderTable needs rows up to 12 and columns
		// up to 45.
		String result = activity.genderTable[month][age];
		activity.resultText.setText(result);
		// Any entry other than "男" gets the girl picture.
		activity.resultImage.setImageResource("男".equals(result) ? R.drawable.baby_boy : R.drawable.baby_girl);
	}
}
