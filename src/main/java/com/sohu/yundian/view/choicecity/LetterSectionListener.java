/*
 * Handles a chosen letter by scrolling the list to that letter's first city, showing the letter in
 * the overlay, and rescheduling the hide task.
 */
package com.sohu.yundian.view.choicecity;

final class LetterSectionListener implements LetterListener {
	final ChoiceCityActivity activity;
	
	private LetterSectionListener(ChoiceCityActivity choicecityactivity) {
		activity = choicecityactivity;
	}
	
	LetterSectionListener(ChoiceCityActivity activity2, byte b) {
		this(activity2);
	}
	
	@Override
	public final void onLetterChanged(String s) {
		// A letter with no entry in letterPositions is ignored, which leaves the list and overlay
		// unchanged.
		if(activity.letterPositions.get(s) != null) {
			int i = ((Integer) activity.letterPositions.get(s)).intValue();
			activity.listView.setSelection(i);
			activity.overlayView.setText(activity.sections[i]);
			activity.overlayView.setVisibility(android.view.View.VISIBLE);
			// Removing the pending hide first restarts the 1500 ms delay.
			activity.handler.removeCallbacks(activity.hideOverlayTask);
			activity.handler.postDelayed(activity.hideOverlayTask, 1500L);
		}
	}
}
