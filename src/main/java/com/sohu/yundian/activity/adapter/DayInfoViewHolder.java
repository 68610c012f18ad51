/*
 * A plain holder of public view fields with no methods. Whichever adapter fills it decides which
 * of the nine slots a row uses, and slots it leaves alone stay null.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds view references for one list row. All fields start null until an adapter assigns them.
 */
public final class DayInfoViewHolder
{
	public LinearLayout container;

	public ImageView icon;

	public TextView title;

	public TextView subtitle;
	
	public TextView tipsText;
	
	public TextView contentText;
	
	public TextView footer;
	
	public Button leftButton;
	
	public Button rightButton;
}
