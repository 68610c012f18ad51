/*
 * Holds a name and value pair plus an integer position that defaults to 0. The position can be set
 * but has no getter.
 */
package com.sohu.yundian.model;

public final class OptionItem extends EntityModel
{
  private String name;
  private int position;
  private String value;

  public final String getName()
  {
    return this.name;
  }

  public final String getValue()
  {
    return this.value;
  }

  public final void setName(String name)
  {
    this.name = name;
  }

  public final void setPosition(int position)
  {
    this.position = position;
  }

  public final void setValue(String value)
  {
    this.value = value;
  }
}
