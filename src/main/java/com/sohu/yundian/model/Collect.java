/*
 * Carries one favourite: title, content, nickname, date-time text, an int collectType and a String
 * collect_id, each with a plain getter and setter and no checks, so any field may be null or zero
 * until set.
 */
package com.sohu.yundian.model;

/**
 * 收藏: one sh_collect row as the old sqlite/CollectDB reads and writes it.
 */
public class Collect extends Entity
{
	/**
	 * Fixed at 1 so serialized copies stay readable while the field set is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private String title;
	private String content;
	private String nickName;
	private String datetime;
	private int collectType;
	/**
	 * The underscore name is kept in its accessors too: getCollect_id and setCollect_id.
	 */
	private String collect_id;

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

	public String getNickName()
	{
		return nickName;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public String getDatetime()
	{
		return datetime;
	}

	public void setDatetime(String datetime)
	{
		this.datetime = datetime;
	}

	public int getCollectType()
	{
		return collectType;
	}

	public void setCollectType(int collectType)
	{
		this.collectType = collectType;
	}

	public String getCollect_id()
	{
		return collect_id;
	}

	public void setCollect_id(String collect_id)
	{
		this.collect_id = collect_id;
	}
}
