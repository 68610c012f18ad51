/*
 * Caches the single label view of a grid cell for SelectableListAdapter.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.TextView;

final class SelectableViewHolder {
	TextView labelText;
}
