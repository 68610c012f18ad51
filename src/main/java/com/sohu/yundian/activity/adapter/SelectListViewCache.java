/*
 * Holds a selection row's name view, reused through the row tag.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.TextView;

public class SelectListViewCache {
	/**
	 * 名称
	 */
	public TextView itemSelectName;
}
