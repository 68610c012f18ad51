package com.sohu.yundian.activity.adapter;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a slot row's four child views; stored as the row's tag.
 */
final class SlotViewHolder {
	public ImageView iconView;
	public TextView titleText, hourText, dayText;
	/** The texts' colors as inflated, put back on unselected rows. */
	public ColorStateList normalColors;
}
