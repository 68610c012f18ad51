package com.sohu.yundian.model;

import java.io.Serializable;

/**
 * 所有数据实体的基础抽象类.
 */
public abstract class BaseModel implements Serializable
{
  
}
