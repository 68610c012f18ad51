package com.sohu.yundian.model;

/**
 * Data holder for a favourite (an sh_collect row). All fields have getters and setters and none
 * are validated, so strings may be null and type defaults to 0.
 */
public final class Place extends EntityModel {
	private String name;
	private String url;
	private String description;
	private String datetime;
	private int type;
	private String collectId;

  public final String getName()
  {
    return this.name;
  }

  public final void setType(int paramInt)
  {
    this.type = paramInt;
  }

  public final void setName(String paramString)
  {
    this.name = paramString;
  }

  public final String getUrl()
  {
    return this.url;
  }

  public final void setUrl(String paramString)
  {
    this.url = paramString;
  }

  public final String getDescription()
  {
    return this.description;
  }

  public final void setDescription(String paramString)
  {
    this.description = paramString;
  }

  public final String getDatetime()
  {
    return this.datetime;
  }

  public final void setDatetime(String paramString)
  {
    this.datetime = paramString;
  }

  public final int getType()
  {
    return this.type;
  }

  public final void setCollectId(String paramString)
  {
    this.collectId = paramString;
  }

  public final String getCollectId()
  {
    return this.collectId;
  }
}
