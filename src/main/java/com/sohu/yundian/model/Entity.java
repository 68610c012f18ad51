package com.sohu.yundian.model;

/**
 * 旧版实体基类: the older model classes (Blog, Menu, Warm, Yunqi, WeekInfo, Baike, Collect, Notify)
 * extend it for their int id, which EntityModel already holds.
 */
public abstract class Entity extends EntityModel
{
}
