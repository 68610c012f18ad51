/*
 * Plain holder with the same nine view fields as BlogViewCache, from title through recommend
 * count. It has no methods, so whoever fills it decides which views the fields point to.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class MainListOtherBlogViewCache {
	/**
	 * 标题
	 */
	public TextView itemTitle;
	/**
	 * 内容
	 */
	public TextView itemContent;
	/**
	 * 照片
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
	 * 用户头像
	 */
	public ImageView itemHeadPhoto;
	/**
	 * 用户昵称
	 */
	public TextView itemNickname;
	/**
	 * 看过的人数
	 */
	public TextView itemSeeCount;
	/**
	 * 推荐的人数
	 */
	public TextView itemRecommentCount;
}
