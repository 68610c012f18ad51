/*
 * Holds the child views of one club row. ClubListAdapter keeps it as the row's tag, so recycled
 * rows skip findViewById.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ClubViewCache {

	/**
	 * 标题
	 */
	public TextView itemTitle;
	/**
	 * 内容
	 */
	public TextView itemContent;
	/**
	 * 用户头像
	 */
	public ImageView itemHeadPhoto;
	/**
	 * 用户昵称
	 */
	public TextView itemNickname;
	/**
	 * 推荐的人数
	 */
	public TextView itemRecommentCount;
}
