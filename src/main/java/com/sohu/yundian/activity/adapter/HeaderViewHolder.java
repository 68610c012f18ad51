/*
 * Holds the header row's views so they are looked up once and then reused. All fields are public
 * and stay null until the code building the header fills them.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class HeaderViewHolder
{
	public RelativeLayout header;

	public TextView titleText;

	public TextView subtitleText;

	public TextView dateText;

	public TextView countText;

	public ImageView background;

	public ImageButton backButton;

	public ImageButton shareButton;

	public Button publishButton;
}
