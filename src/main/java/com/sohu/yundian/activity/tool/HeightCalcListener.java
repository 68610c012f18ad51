/*
 * Reads both heights and stops with a toast at the first one that is missing or not positive. It
 * then applies the formula chosen by isBoy and writes the result, rounded to one decimal, into
 * height_result_text.
 */
package com.sohu.yundian.activity.tool;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sohu.yundian.R;

/**
 * Calculate button of HeightActivity: predicts the child's adult height from the parents' heights
 * (cm) by the parental-height rule, boy = (father + mother) x 1.08 / 2, girl = (father x 0.923 +
 * mother) / 2, and shows it in the result line.
 */
final class HeightCalcListener implements View.OnClickListener {
	final HeightActivity activity;

	HeightCalcListener(HeightActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// fatherHeightView holds the father's height, motherHeightView the mother's.
		float father = parse(activity.fatherHeightView);
		if (father <= 0) {
			Toast.makeText(activity.context, "请输入爸爸的身高(厘米)", Toast.LENGTH_SHORT).show();
			return;
		}
		float mother = parse(activity.motherHeightView);
		if (mother <= 0) {
			Toast.makeText(activity.context, "请输入妈妈的身高(厘米)", Toast.LENGTH_SHORT).show();
			return;
		}
		// For a boy with 175 and 160: 335 x 1.08 / 2 = 180.9. For a girl: (161.525 + 160) / 2 =
		// 160.76, shown as 160.8.
		float height = activity.isBoy ? (father + mother) * 1.08f / 2 : (father * 0.923f + mother) / 2;
		TextView result = (TextView) activity.findViewById(R.id.height_result_text);
		result.setText("宝宝成年后的身高约为" + String.format("%.1f", height) + "厘米");
	}

	/**
	 * Blank or non-numeric text gives 0, so it is treated like a missing value.
	 */
	private static float parse(TextView view) {
		try {
			return Float.parseFloat(view.getText().toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
