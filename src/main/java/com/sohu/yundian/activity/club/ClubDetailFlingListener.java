/*
 * Turns horizontal flings into page changes. A fling counts only if it moves more than 120 pixels
 * and its horizontal speed exceeds 200. For example, a fling from x 300 to x 150 at speed 500
 * moves to the next page, but only while currentPage is below totalPages.
 */
package com.sohu.yundian.activity.club;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ClubDetailFlingListener extends GestureDetector.SimpleOnGestureListener {
    final ClubDetailActivity activity;

    ClubDetailFlingListener(ClubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {
            // Fling left
            if (activity.currentPage < activity.totalPages) {
                activity.nextPage();
            }
        } else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
            // Fling right
            if (activity.currentPage > 1) {
                activity.previousPage();
            }
        }
        return true;
    }
}
