/*
 * Caches the four views of a menu row, which MenuAdapter stores as the row's tag.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class MenuItemHolder
{
	public TextView title;

	public TextView subtitle;

	public ImageView icon;

	public TextView description;
}
