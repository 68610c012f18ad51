/*
 * Shows a list of Collect entries, each as a collect_list_item row with title and content text.
 * Rows are inflated only when no recycled view is passed in, and their two text views are cached
 * in a CollectViewCache tag for reuse.
 */
package com.sohu.yundian.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sohu.yundian.activity.R;
import com.sohu.yundian.model.Collect;

import java.util.List;

public class CollectListAdapter extends BaseAdapter {

	private List<Collect> collectList;
	private Context mContext;

	/**
	 * Takes the list first and the context second, the reverse of the other adapters here. The
	 * context is used only to inflate rows.
	 */
	public CollectListAdapter(List<Collect> list, Context context) {
		collectList = list;
		mContext = context;
	}

	@Override
	public int getCount() {
		return collectList.size();
	}

	@Override
	public Object getItem(int position) {
		return collectList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final Collect collect = collectList.get(position);
		CollectViewCache itemCache = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.collect_list_item, null);
			itemCache = new CollectViewCache();
			itemCache.itemTitle = (TextView) convertView
					.findViewById(R.id.collect_title_text);
			itemCache.itemContent = (TextView) convertView
					.findViewById(R.id.collect_content_text);
			convertView.setTag(itemCache);
		} else {
			itemCache = (CollectViewCache) convertView.getTag();
		}
		itemCache.itemTitle.setText(collect.getTitle());
		itemCache.itemContent.setText(collect.getContent());
		return convertView;
	}
}
