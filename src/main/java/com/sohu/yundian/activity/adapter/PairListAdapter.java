/*
 * Shows Place objects as two-line rows from list_item_pair_two_line, with the place name on the
 * first text view and its URL on the second. Child views are found once per inflated row and kept
 * in a PairViewHolder tag, which getView reads back when a row is recycled.
 */
package com.sohu.yundian.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sohu.yundian.R;
import com.sohu.yundian.model.Place;

import java.util.List;

public final class PairListAdapter extends BaseAdapter {

	private List items;
	private Context context;

	/**
	 * Takes the list first and the context second, the reverse order of the other adapters in this
	 * package.
	 */
	public PairListAdapter(List items, Context context) {
		this.items = items;
		this.context = context;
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
		// The position serves as the row id.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PairViewHolder holder;
		// Throws ClassCastException if the list holds anything but Place objects.
		Place item = (Place) items.get(position);
		if (convertView == null) {
			// inflate a layout then assign child views to holder
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_pair_two_line,
					null);
			holder = new PairViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.valueText = (TextView) convertView.findViewById(R.id.value);
			convertView.setTag(holder);
		} else {
			holder = (PairViewHolder) convertView.getTag();
		}
		holder.nameText.setText(item.getName());
		holder.valueText.setText(item.getUrl());
		return convertView;
	}
}
