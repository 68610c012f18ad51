/*
 * Holds a collect row's title and content views, reused through the row tag.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.TextView;

public class CollectViewCache {
	/**
	 * 标题
	 */
	public TextView itemTitle;

	/**
	 * 内容
	 */
	public TextView itemContent;
}
