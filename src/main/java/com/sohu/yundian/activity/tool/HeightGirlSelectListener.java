package com.sohu.yundian.activity.tool;

import android.view.View;

import com.sohu.yundian.R;

/**
 * Girl button of HeightActivity: selects girl (useMetric false) and shows the girl button as
 * chosen.
 */
final class HeightGirlSelectListener implements View.OnClickListener {
	final HeightActivity activity;

	HeightGirlSelectListener(HeightActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.useMetric = false;
		activity.plusButton.setBackgroundResource(R.drawable.baby_boy);
		activity.minusButton.setBackgroundResource(R.drawable.baby_girl_choice);
	}
}
