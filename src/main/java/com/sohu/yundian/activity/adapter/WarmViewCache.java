package com.sohu.yundian.activity.adapter;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder for WarmListAdapter. One instance per inflated row, kept as its tag.
 */
class WarmViewCache{
	public ImageView itemIfChoice;
	public TextView itemTime;
	public TextView itemDate;
	public TextView itemContent;
	/** The texts' colors as inflated, put back on unflagged entries. */
	public ColorStateList normalColors;
}
