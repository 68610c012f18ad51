/*
 * Selects girl on click, mirroring HeightBoySelectListener, and resets the boy button so only one
 * button appears chosen.
 */
package com.sohu.yundian.activity.tool;

import android.view.View;

import com.sohu.yundian.R;

/**
 * Girl button of HeightActivity: selects girl (isBoy false) and shows the girl button as
 * chosen.
 */
final class HeightGirlSelectListener implements View.OnClickListener {
	final HeightActivity activity;

	HeightGirlSelectListener(HeightActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Setting isBoy to false here is what makes HeightCalcListener use the girl formula.
		activity.isBoy = false;
		activity.boyButton.setBackgroundResource(R.drawable.baby_boy);
		activity.girlButton.setBackgroundResource(R.drawable.baby_girl_choice);
	}
}
