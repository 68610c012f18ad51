/*
 * Caches the title, subtitle and action text views of one list row.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.TextView;

public final class ThreeTextViewHolder {
    public TextView title;
    public TextView subtitle;
    public TextView action;
}
