/*
 * Entity subclass holding a date string, a description string and a boolean flag through plain
 * accessors. The date stays a String, so no parsing or format check happens here.
 */
package com.sohu.yundian.model;

public class Warm extends Entity{

	private static final long serialVersionUID = 1L;

	private String warm_date;
	
	private String warm_desc;
	
	private boolean ifWarm;

	public String getWarm_date() {
		return warm_date;
	}

	public void setWarm_date(String warm_date) {
		this.warm_date = warm_date;
	}

	public String getWarm_desc() {
		return warm_desc;
	}

	public void setWarm_desc(String warm_desc) {
		this.warm_desc = warm_desc;
	}

	public boolean isIfWarm() {
		return ifWarm;
	}

	public void setIfWarm(boolean ifWarm) {
		this.ifWarm = ifWarm;
	}
	
}
