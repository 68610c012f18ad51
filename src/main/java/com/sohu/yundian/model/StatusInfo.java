/*
 * Pairs an enabled flag, false until set, with a message string, null until set. Both are stored
 * as given.
 */
package com.sohu.yundian.model;

public final class StatusInfo
{
  private boolean enabled;
  private String message;

  public final String getMessage()
  {
    return this.message;
  }

  public final boolean isEnabled()
  {
    return this.enabled;
  }

  public final void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  public final void setMessage(String message)
  {
    this.message = message;
  }
}
