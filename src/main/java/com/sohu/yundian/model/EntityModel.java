/*
 * Gives subclasses an int id that stays 0 until setId is called.
 */
package com.sohu.yundian.model;

/**
 * 所有实体模型的基本类.
 */
public abstract class EntityModel extends BaseModel
{
  private int id;

  public final void setId(int paramInt)
  {
    this.id = paramInt;
  }

  public final int getId()
  {
    return this.id;
  }

  public EntityModel()
  {
  }
}
