/*
 * Holds the SexActivity it was built with and finishes it on click, without reading or checking
 * any input.
 */
package com.sohu.yundian.activity.tool;

import android.view.View;

/**
 * Back button of SexActivity: closes the screen.
 */
final class SexCloseListener implements View.OnClickListener {
	final SexActivity activity;

	SexCloseListener(SexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
