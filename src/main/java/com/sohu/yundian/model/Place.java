package com.sohu.yundian.model;

/**
 * Data holder for a place. All fields have getters and setters and none are validated, so strings
 * may be null and level defaults to 0.
 */
public final class Place extends EntityModel {
	private String name;
	private String url;
	private String description;
	private String city;
	private int level;
	private String email;

  public final String getName()
  {
    return this.name;
  }

  public final void setLevel(int paramInt)
  {
    this.level = paramInt;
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

  public final String getCity()
  {
    return this.city;
  }

  public final void setCity(String paramString)
  {
    this.city = paramString;
  }

  public final int getLevel()
  {
    return this.level;
  }

  public final void setEmail(String paramString)
  {
    this.email = paramString;
  }

  public final String getEmail()
  {
    return this.email;
  }
}
