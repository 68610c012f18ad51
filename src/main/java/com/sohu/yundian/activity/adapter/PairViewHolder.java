/*
 * Keeps the name and value text views of one pair row for PairListAdapter's row reuse.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.TextView;

public final class PairViewHolder {
	public TextView nameText, valueText;
}
