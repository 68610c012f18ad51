/*
 * Shows strings as single-text grid cells, tinting the cell at selectedIndex light blue and the
 * rest white. The selection lives only in this adapter: setSelectedIndex changes it, and
 * notifyDataSetChanged is needed before visible cells recolor. The inflater is built once from the
 * context in the constructor.
 */
package com.sohu.yundian.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sohu.yundian.R;

import java.util.ArrayList;

public final class SelectableListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items;
	/**
	 * A value outside 0..size-1, such as -1, leaves every cell white.
	 */
	private int selectedIndex;
	private LayoutInflater inflater;

	public SelectableListAdapter(Context context, ArrayList items,
			int selectedIndex) {
		this.context = context;
		this.items = items;
		this.selectedIndex = selectedIndex;
		inflater = LayoutInflater.from(this.context);
	}

	public final void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SelectableViewHolder holder;
		if (convertView == null) {
			holder = new SelectableViewHolder();
			convertView = inflater.inflate(R.layout.single_text_grid_item,
					null);
			// Setting the tag before labelText is filled still works, because the tag holds the
			// same holder object that is filled on the next line.
			convertView.setTag(holder);
			holder.labelText = (TextView) convertView
					.findViewById(R.id.single_view_item_title);
		} else {
			holder = (SelectableViewHolder) convertView.getTag();
		}
		// Both branches set a color, so a recycled cell never keeps the highlight of the position
		// it showed before.
		if (selectedIndex == position) {
			holder.labelText.setTextColor(Color.rgb(100, 188, 246));
		} else {
			holder.labelText.setTextColor(Color.WHITE);
		}
		// Items must be CharSequence values, or this cast throws.
		holder.labelText.setText((CharSequence) items.get(position));
		return convertView;
	}
}
