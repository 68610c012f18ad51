/*
 * Plain holder of image, text and button references for one list row; fields a given layout does
 * not fill stay null.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
	public ImageView icon, thumbnail, appIcon, headImage;
	public TextView titleText, subtitleText, dateText, separatorText, valueText, labelText, nameText;
	public Button actionButton, secondaryButton;
	public TextView footerText;
}
