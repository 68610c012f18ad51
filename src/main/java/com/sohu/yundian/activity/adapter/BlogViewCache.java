/*
 * Holds the child views of one blog list row. BlogListAdapter stores it as the row's tag, so
 * recycled rows reuse these references instead of looking the views up again.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class BlogViewCache {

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
