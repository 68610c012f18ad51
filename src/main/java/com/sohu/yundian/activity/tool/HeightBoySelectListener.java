/*
 * Selects boy on click and swaps both buttons' backgrounds so only the boy button looks chosen.
 */
package com.sohu.yundian.activity.tool;

import android.view.View;

import com.sohu.yundian.R;

/**
 * Boy button of HeightActivity: selects boy (isBoy holds "boy selected") and shows the boy
 * button as chosen.
 */
final class HeightBoySelectListener implements View.OnClickListener {
	final HeightActivity activity;

	HeightBoySelectListener(HeightActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// HeightCalcListener reads isBoy on every click, so this choice applies to the next
		// calculation.
		activity.isBoy = true;
		activity.boyButton.setBackgroundResource(R.drawable.baby_boy_choice);
		activity.girlButton.setBackgroundResource(R.drawable.baby_girl);
	}
}
