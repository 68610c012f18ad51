/*
 * Holds one weekly reminder's week day, title and content; only the title can be read back here,
 * the week day and content are write-only.
 */
package com.sohu.yundian.model;

/**
 * 每周提醒: one sh_notification row as the old sqlite/NotifyDB reads it.
 */
public class Notify extends Entity
{
	private static final long serialVersionUID = 1L;
	private int weekDay;
	private String title;
	private String content;

	public void setWeekDay(int weekDay)
	{
		this.weekDay = weekDay;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setContent(String content)
	{
		this.content = content;
	}
}
