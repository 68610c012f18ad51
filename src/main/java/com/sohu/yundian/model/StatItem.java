package com.sohu.yundian.model;

/**
 * Plain value holder, not an EntityModel. status starts at 0 and the strings start null until the
 * setters are called.
 */
public final class StatItem
{
  private int status;
  private String uuid;
  private String token;
  private String uid;
  private String passport;

  public final int getStatus()
  {
    return this.status;
  }

  public final String getUuid()
  {
    return this.uuid;
  }

  public final String getToken()
  {
    return this.token;
  }

  public final String getUid()
  {
    return this.uid;
  }

  public final String getPassport()
  {
    return this.passport;
  }

  public final void setStatus(int status)
  {
    this.status = status;
  }

  public final void setUuid(String uuid)
  {
    this.uuid = uuid;
  }

  public final void setToken(String token)
  {
    this.token = token;
  }

  public final void setUid(String uid)
  {
    this.uid = uid;
  }

  public final void setPassport(String passport)
  {
    this.passport = passport;
  }
}
