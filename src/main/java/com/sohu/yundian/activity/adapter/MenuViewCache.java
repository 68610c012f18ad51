/*
 * Plain holder for one menu item's title, image, description and entry-prompt views, without
 * behavior.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class MenuViewCache {

	/**
	 * menu的小标题
	 */
	public TextView itemTitle;
	/**
	 * menu的小图
	 */
	public ImageView itemImage;
	/**
	 * menu的描述
	 */
	public TextView itemContent;
	/**
	 * menu的请进入
	 */
	public TextView itemMit;
}
