/*
 * Caches the title and subtitle text views of one list row.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.TextView;

public final class TwoTextViewHolder {
    public TextView title;
    public TextView subtitle;
}
