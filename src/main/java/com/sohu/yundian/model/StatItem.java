package com.sohu.yundian.model;

/**
 * Plain value holder, not an EntityModel. count starts at 0 and the strings start null until the
 * setters are called.
 */
public final class StatItem
{
  private int count;
  private String detail;
  private String iconUrl;
  private String name;
  private String summary;

  public final int getCount()
  {
    return this.count;
  }

  public final String getDetail()
  {
    return this.detail;
  }

  public final String getIconUrl()
  {
    return this.iconUrl;
  }

  public final String getName()
  {
    return this.name;
  }

  public final String getSummary()
  {
    return this.summary;
  }

  public final void setCount(int count)
  {
    this.count = count;
  }

  public final void setDetail(String detail)
  {
    this.detail = detail;
  }

  public final void setIconUrl(String iconUrl)
  {
    this.iconUrl = iconUrl;
  }

  public final void setName(String name)
  {
    this.name = name;
  }

  public final void setSummary(String summary)
  {
    this.summary = summary;
  }
}
