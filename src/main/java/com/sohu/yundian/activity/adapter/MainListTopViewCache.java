/*
 * Plain holder of public view references: two image buttons, a background image, four text views
 * and a button. The three text fields that share a comment differ only by name.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class MainListTopViewCache {
	/**
	 * 切换背景按钮
	 */
	public ImageButton changeTopImageBtn;
	/**
	 * 返回云周按钮
	 */
	public ImageButton backToYunZhouBtn;
	/**
	 * 大背景Imageview
	 */
	public ImageView bgImageView;
	/**
	 * 存储宝贝离开时间布局
	 */
	public TextView babyLeaveTopText;
	/**
	 * 存储宝贝离开时间布局
	 */
	public TextView babyLeaveLeftText;
	/**
	 * 存储宝贝离开时间布局
	 */
	public TextView babyLeaveRightText;
	/**
	 * 宝贝离开时间的提示
	 */
	public TextView babyLeaveText;
	/**
	 * 提示按钮
	 */
	public Button notifyBtn;
}
