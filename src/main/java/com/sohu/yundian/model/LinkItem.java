/*
 * Holds a link entry: title, subtitle, description, icon url, target link and an integer sort
 * order that defaults to 0. Every value is stored exactly as given.
 */
package com.sohu.yundian.model;

public final class LinkItem extends EntityModel
{
  private String description;
  private String iconUrl;
  private String link;
  private int sortOrder;
  private String subtitle;
  private String title;

  public final String getIconUrl()
  {
    return this.iconUrl;
  }

  public final String getLink()
  {
    return this.link;
  }

  public final int getSortOrder()
  {
    return this.sortOrder;
  }

  /**
   * Returns the value passed to setDescription. The value passed to setSubtitle has no getter.
   */
  public final String getSubtitle()
  {
    return this.description;
  }

  public final String getTitle()
  {
    return this.title;
  }

  public final void setDescription(String description)
  {
    this.description = description;
  }

  public final void setIconUrl(String iconUrl)
  {
    this.iconUrl = iconUrl;
  }

  public final void setLink(String link)
  {
    this.link = link;
  }

  public final void setSortOrder(int sortOrder)
  {
    this.sortOrder = sortOrder;
  }

  public final void setSubtitle(String subtitle)
  {
    this.subtitle = subtitle;
  }

  public final void setTitle(String title)
  {
    this.title = title;
  }
}
