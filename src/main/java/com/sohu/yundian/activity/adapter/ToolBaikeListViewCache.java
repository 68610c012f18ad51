/*
 * Plain holder for one ExpandableListView reference, with no behavior.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.ExpandableListView;

public class ToolBaikeListViewCache {

	/**
	 * 大项目
	 */
	public ExpandableListView list;
}
