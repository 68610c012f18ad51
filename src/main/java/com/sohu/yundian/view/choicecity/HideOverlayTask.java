/*
 * Runnable that hides the letter overlay. LetterSectionListener reposts it after each jump, so the
 * overlay hides 1.5 s after the last one.
 */
package com.sohu.yundian.view.choicecity;

final class HideOverlayTask implements Runnable {
	final ChoiceCityActivity activity;
	
	private HideOverlayTask(ChoiceCityActivity choicecityactivity) {
		activity = choicecityactivity;
	}
	
	HideOverlayTask(ChoiceCityActivity activitycontext, byte byte0) {
		this(activitycontext);
	}
	@Override
	public final void run() {
		activity.overlayView.setVisibility(android.view.View.GONE);
	}
}
