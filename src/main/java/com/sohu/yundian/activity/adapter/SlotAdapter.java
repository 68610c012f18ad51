/*
 * Lists SelectableItem slots in rows from the slot layout, each showing a day, a time of day, a
 * summary and an icon that marks selection. The item title is split on spaces, with the first
 * piece going to the day view and the second to the time view. When a row is inflated, the title
 * view's text colors are saved in the SlotViewHolder so unselected rows can use them again.
 */
package com.sohu.yundian.activity.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.yundian.R;
import com.sohu.yundian.model.SelectableItem;

import java.util.List;

public final class SlotAdapter extends BaseAdapter {
	
	private List items;
	private Context context;

	public SlotAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}
	
	public final void setItems(List items) {
		this.items = items;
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
		SlotViewHolder holder;
		// Throws ClassCastException if the list holds anything but SelectableItem objects.
		SelectableItem item = (SelectableItem) items.get(position);
		if (convertView == null) {
			// inflate a layout then assign child views to holder
			convertView = LayoutInflater.from(context).inflate(R.layout.slot,
					null);
			holder = new SlotViewHolder();
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.selected_status_icon);
			holder.dayText = (TextView) convertView.findViewById(R.id.day);
			holder.hourText = (TextView) convertView
					.findViewById(R.id.time_of_day);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.summary);
			// Saved right after inflation, before any selection coloring, so these are the
			// layout's own colors.
			holder.normalColors = holder.titleText.getTextColors();
			convertView.setTag(holder);
		} else {
			holder = (SlotViewHolder) convertView.getTag();
		}
		holder.titleText.setText(item.getSummary());
		// A title "Mon 09:00" gives day "Mon" and hour "09:00"; a title with no space throws
		// ArrayIndexOutOfBoundsException at index 1, and text after a second space is dropped.
		holder.dayText.setText(item.getTitle().split(" ")[0]);
		holder.hourText.setText(item.getTitle().split(" ")[1]);
		// Selected rows get the highlight colors; unselected ones get the inflated colors back, since
		// a recycled row may have been highlighted.
		if (item.isSelected()) {
			ColorStateList colors = context.getResources().getColorStateList(
					R.color.text_color_context_selected);
			// If the resource yields null, only the icon changes and the texts keep their current
			// colors.
			if (colors != null) {
				holder.titleText.setTextColor(colors);
				holder.dayText.setTextColor(colors);
				holder.hourText.setTextColor(colors);
			}
			holder.iconView.setImageResource(R.drawable.icon_selected);
		} else {
			holder.titleText.setTextColor(holder.normalColors);
			holder.dayText.setTextColor(holder.normalColors);
			holder.hourText.setTextColor(holder.normalColors);
			holder.iconView.setImageResource(R.drawable.icon);
		}
		return convertView;
	}
}
