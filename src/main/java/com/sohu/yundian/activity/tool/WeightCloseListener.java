/*
 * Holds the WeightActivity it was built with and finishes it on click, without reading or checking
 * any input.
 */
package com.sohu.yundian.activity.tool;

import android.view.View;

/**
 * Back button of WeightActivity: closes the screen.
 */
final class WeightCloseListener implements View.OnClickListener {
	final WeightActivity activity;

	WeightCloseListener(WeightActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
