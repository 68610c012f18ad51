/*
 * Entity subclass carrying five free-text strings (attention, growup, nutrition, suggestion and
 * education), each with a plain getter and setter. Nothing links the fields or checks their
 * content, so any of them may be null or empty independently of the others.
 */
package com.sohu.yundian.model;

public class WeekInfo extends Entity{

	private static final long serialVersionUID = 1L;

	private String attention;
	
	private String growup;
	
	private String nutrition;
	
	private String suggestion;
	
	private String education;

	public String getAttention() {
		return attention;
	}

	public void setAttention(String attention) {
		this.attention = attention;
	}

	public String getGrowup() {
		return growup;
	}

	public void setGrowup(String growup) {
		this.growup = growup;
	}

	public String getNutrition() {
		return nutrition;
	}

	public void setNutrition(String nutrition) {
		this.nutrition = nutrition;
	}

	public String getSuggestion() {
		return suggestion;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}
	
}
