/*
 * Data holder for an article with no logic of its own: every field has a plain getter and setter
 * and nothing is checked, so strings start null, the view count starts at 0 and the id comes from
 * EntityModel.
 */
package com.sohu.yundian.model;

/**
 * 文章类.
 */
public final class Topic extends EntityModel
{
  private String avatar;
  private String title;
  private String summary;
  private String author;
  private int viewCount;
  private String category;

  public final String getCategory()
  {
    return this.category;
  }

  public final void setViewCount(int paramInt)
  {
    this.viewCount = paramInt;
  }

  public final void setCategory(String paramString)
  {
    this.category = paramString;
  }

  public final String getAvatar()
  {
    return this.avatar;
  }

  public final void setAvatar(String avatar)
  {
    this.avatar = avatar;
  }

  public final String getTitle()
  {
    return this.title;
  }

  public final void setTitle(String title)
  {
    this.title = title;
  }

  public final String getSummary()
  {
    return this.summary;
  }

  public final void setSummary(String paramString)
  {
    this.summary = paramString;
  }

  public final String getAuthor()
  {
    return this.author;
  }

  public final void setAuthor(String paramString)
  {
    this.author = paramString;
  }

  public final int getViewCount()
  {
    return this.viewCount;
  }
  
}
