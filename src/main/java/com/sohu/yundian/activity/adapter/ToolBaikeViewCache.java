/*
 * Plain holder for a group's name view and item-count view.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.TextView;

public class ToolBaikeViewCache {

	/**
	 * 大项目标题
	 */
	public TextView itemGroupName;
	/**
	 * 大项目包含的项的数目
	 */
	public TextView itemGroupCount;
}
