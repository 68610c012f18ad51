/*
 * Caches a row's single text view so getView skips findViewById.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.TextView;

public final class TextViewHolder {
    public TextView text;
}
