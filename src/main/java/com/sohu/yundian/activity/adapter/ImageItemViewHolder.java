/*
 * Holds the title, icon and action views of a profile header row for reuse.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageItemViewHolder {
    public TextView title;
    public ImageView icon;
    public TextView action;
}
