/*
 * Binds Topic objects to rows inflated from list_item_plain_imaged, caching the row's five child
 * views in a FeedViewHolder tag so recycled rows skip the view lookups. Each row shows the topic's
 * title, summary, author and view count, plus an avatar loaded through the imageLoader of the
 * SHAppContext application, so the context must be an Activity of that application.
 */
package com.sohu.yundian.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.model.Topic;

import java.util.List;

public final class FeedAdapter extends BaseAdapter {
	/**
	 * Replaced wholesale by setItems; getCount and getView read it directly, so the caller
	 * refreshes the list after swapping it.
	 */
	private List items;
	boolean externalStorageMounted = Environment.getExternalStorageState()
			.equals(android.os.Environment.MEDIA_MOUNTED);
	private Context context;

	public FeedAdapter(Context context, List items) {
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
		// Row ids are just positions and shift whenever the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Topic topic = (Topic) items.get(position);
		FeedViewHolder holder;
		// A null convertView means nothing to recycle: a fresh row is inflated and its holder
		// attached as the tag; otherwise the tag set earlier is reused.
		if (convertView == null) {
			// inflate a layout then assign child views to holder
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_plain_imaged, null);
			holder = new FeedViewHolder();
			holder.titleText = (TextView) convertView
					.findViewById(R.id.title_text);
			holder.subtitleText = (TextView) convertView
					.findViewById(R.id.subtitle_text);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.image);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.date);
			holder.countText = (TextView) convertView
					.findViewById(R.id.count);
			convertView.setTag(holder);
		} else {
			holder = (FeedViewHolder) convertView.getTag();
		}

		// The title view shows getTitle(), the date view shows getAuthor(), and the image loads
		// from getAvatar().
		holder.titleText.setText(topic.getTitle());
		holder.subtitleText.setText(topic.getSummary());
		holder.dateText.setText(topic.getAuthor());
		// String.valueOf turns the count into text; setText given a bare int would look it up as a
		// string resource id instead.
		holder.countText.setText(String.valueOf(topic.getViewCount()));

		// Throws ClassCastException unless the context is an Activity whose Application is an
		// SHAppContext.
		SHAppContext appContext = (SHAppContext) ((Activity) context).getApplication();
		// getAvatar() must not be null; an empty string shows the default image.
		if (topic.getAvatar().isEmpty()) {
			holder.imageView.setImageResource(R.drawable.default_image);
		} else {
			appContext.imageLoader.display(holder.imageView, topic.getAvatar());
		}

		return convertView;
	}

}
