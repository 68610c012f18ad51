/*
 * Plain holder of public view references: title, content, date and weekday text, one image and two
 * buttons. It has no logic.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class MainListMyBlogViewCache {

	/**
	 * 标题
	 */
	public TextView itemTitle;
	/**
	 * 内容
	 */
	public TextView itemContent;
	/**
	 * 图片
	 */
	public ImageView itemPhoto;
	/**
	 * 日期
	 */
	public TextView itemDate;
	/**
	 * 周几
	 */
	public TextView itemWeek;
	/**
	 * 添加日志按钮
	 */
	public Button itemAddBlogBtn;
	/**
	 * 查看全部按钮
	 */
	public Button itemAllBlogBtn;

}
