/*
 * Holds one encyclopedia entry's mark, sign, title, content and an int collect flag as plain
 * fields with getters and setters and no checks, so any string stays null and the flag 0 until
 * set.
 */
package com.sohu.yundian.model;

/**
 * 百科: one sh_baike row (mark, sign, title, content, is_collect) as the old sqlite/BaikeDB reads it.
 */
public class Baike extends Entity
{
	/**
	 * Fixed at 1 so serialized copies stay readable while the field set is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private String mark;
	private String sign;
	private String title;
	private String content;
	private int isCollect;

	public String getMark()
	{
		return mark;
	}

	public void setMark(String mark)
	{
		this.mark = mark;
	}

	public String getSign()
	{
		return sign;
	}

	public void setSign(String sign)
	{
		this.sign = sign;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getContent()
	{
		return content;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public int getIsCollect()
	{
		return isCollect;
	}

	public void setIsCollect(int isCollect)
	{
		this.isCollect = isCollect;
	}
}
