/*
 * Holds the HeightActivity it was built with and finishes it on click, without reading or checking
 * any input.
 */
package com.sohu.yundian.activity.tool;

import android.view.View;

/**
 * Back button of HeightActivity: closes the screen.
 */
final class HeightCloseListener implements View.OnClickListener {
	final HeightActivity activity;

	HeightCloseListener(HeightActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
