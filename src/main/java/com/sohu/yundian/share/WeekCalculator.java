/*
 * Turns the days left until the stored due date into a pregnancy week count.
 */
package com.sohu.yundian.share;

import java.util.Date;

import com.sohu.yundian.config.ImageState;

/**
 * Pregnancy week from the stored due date (ImageState.dueDate).
 */
public final class WeekCalculator {

	/**
	 * Completed weeks of a 280-day pregnancy: days left to the due date (whole days, truncated)
	 * taken from 280, divided by 7. 0 in the first week, 40 on the due date, more after it; 0 when
	 * no due date is set.
	 */
	public static int getPregnancyWeek() {
		if (ImageState.dueDate == null) {
			return 0;
		}
		long daysLeft = (ImageState.dueDate.getTime() - new Date().getTime()) / 86400000L;
		// Example: 140 days left gives (280 - 140) / 7 = 20; 3.9 days left truncates to 3, giving
		// 277 / 7 = 39; 7 days overdue gives 287 / 7 = 41.
		return (int) ((280 - daysLeft) / 7);
	}
}
