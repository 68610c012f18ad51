/*
 * Reads the height, then the weight, and stops with a toast at the first value that is blank,
 * non-numeric or not positive. It then picks the gain band from the body-mass index.
 */
package com.sohu.yundian.activity.tool;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Calculate button of WeightActivity: from the mother's height (cm) and pre-pregnancy weight (kg)
 * works out her body-mass index and shows the weight gain recommended for the pregnancy at that
 * index (under 18.5: 12.5-18 kg, to 24.9: 11.5-16 kg, to 29.9: 7-11.5 kg, above: 5-9 kg).
 */
final class WeightCalcListener implements View.OnClickListener {
	final WeightActivity activity;

	WeightCalcListener(WeightActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		float height = parse(activity.heightText);
		if (height <= 0) {
			Toast.makeText(activity.context, "请输入身高(厘米)", Toast.LENGTH_SHORT).show();
			return;
		}
		float weight = parse(activity.weightText);
		if (weight <= 0) {
			Toast.makeText(activity.context, "请输入孕前体重(公斤)", Toast.LENGTH_SHORT).show();
			return;
		}
		// Height is converted to metres: 160 cm and 55 kg give 55 / 2.56 = 21.5, which falls in
		// the 11.5-16 band.
		float bmi = weight / (height / 100 * height / 100);
		String gain;
		if (bmi < 18.5f) {
			gain = "12.5-18";
		} else if (bmi < 25f) {
			gain = "11.5-16";
		} else if (bmi < 30f) {
			gain = "7-11.5";
		} else {
			gain = "5-9";
		}
		activity.resultText.setText("孕期建议增重" + gain + "公斤");
	}

	private static float parse(TextView view) {
		try {
			return Float.parseFloat(view.getText().toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
