/*
 * Entity subclass holding one Date, returned either as is or as epoch milliseconds; the
 * millisecond form needs a date to have been set first.
 */
package com.sohu.yundian.model;

import java.util.Date;

public class Yunqi extends Entity{
	
	private static final long serialVersionUID = 1L;
	
	private Date expectedDate;

	public Date getExpectedDate() {
		return expectedDate;
	}

	public Long getLongExpectedDate() {
		return expectedDate.getTime();
	}
	
	public void setExpectedDate(Date expectedDate) {
		this.expectedDate = expectedDate;
	}

}
