/*
 * Only public view references, with no logic. A row built by one adapter leaves the other
 * adapter's slots null, so code reading a holder must use the names its own adapter filled.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Child views of one diary row, kept in the row's tag. The diary-square list (DiaryAdapter) and
 * the home page's diary rows (YunQingListAdapter) name the same slots differently; each adapter
 * fills and reads its own names.
 */
public class DiaryViewHolder {
	// DiaryAdapter
	public ImageView picView;
	public TextView dayText;
	public TextView contentText;
	public ImageView avatarView;
	public TextView usernameText;

	// YunQingListAdapter
	public RelativeLayout itemContainer;
	public ImageView picImage;
	public TextView dateText;
	public TextView subtitleText;
	public ImageView avatarImage;
	public TextView userText;

	// both
	public TextView weekText;
	public TextView titleText;
	public TextView viewText;
	public TextView replyText;
}
