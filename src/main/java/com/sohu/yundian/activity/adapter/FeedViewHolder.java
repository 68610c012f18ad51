/*
 * Caches the image and four text views of one feed row so FeedAdapter fills them without repeated
 * lookups.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class FeedViewHolder {
	public ImageView imageView;
	public TextView titleText, subtitleText, dateText, countText;
}
