/*
 * Binds a list of BlogPost objects to rows inflated from the blog_diary layout, one row per list
 * element. getView either inflates a new row and caches its child views in a DiaryViewHolder kept
 * as the view's tag, or reads that holder back from a recycled row, then fills every field from
 * the post at that position. The post's datetime string is parsed with the full date-time pattern
 * and reformatted into a day number and a weekday label. Avatar and picture images load through
 * the imageLoader and thumbnailLoader of the SHAppContext application object, so the context
 * passed in must be an Activity of that application.
 */
package com.sohu.yundian.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.config.AppConfig;
import com.sohu.yundian.model.BlogPost;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Shows BlogPost rows with day and weekday from the post time, an avatar, and an optional picture
 * sized by AppConfig.screenWidth.
 */
public final class DiaryAdapter extends BaseAdapter {
	/**
	 * Backing list read directly by getCount, getItem and getView; setItems swaps the reference
	 * without notifying observers, so callers must call notifyDataSetChanged for the list to
	 * redraw.
	 */
	private List items;
	boolean externalStorageMounted = Environment.getExternalStorageState()
			.equals(android.os.Environment.MEDIA_MOUNTED);
	private Context context;
	/**
	 * Parses post datetimes written as yyyy-MM-dd HH:mm:ss; a string in any other shape throws
	 * ParseException, which getView catches.
	 */
	private SimpleDateFormat fullFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	/**
	 * Two-digit day of month, e.g. a datetime on the 5th renders as 05.
	 */
	private SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
	/**
	 * "EE" gives the short Chinese weekday; only its last character is kept below.
	 */
	private SimpleDateFormat weekFormat = new SimpleDateFormat("EE", Locale.CHINESE);

	public DiaryAdapter(Context context, List items) {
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
		// The position doubles as the row id, so ids change when setItems replaces the list.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BlogPost post = (BlogPost) items.get(position);
		DiaryViewHolder holder;
		// A null convertView means there is no row to recycle, so the child views are looked up
		// once here and then reused through the tag.
		if (convertView == null) {
			// inflate a layout then assign child views to holder
			holder = new DiaryViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.blog_diary, null);
			holder.picView = (ImageView) convertView
					.findViewById(R.id.blogImage);
			holder.dayText = (TextView) convertView.findViewById(R.id.dayText);
			holder.weekText = (TextView) convertView
					.findViewById(R.id.weekText);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.titleText);
			holder.contentText = (TextView) convertView.findViewById(R.id.contentText);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.avatarView);
			holder.usernameText = (TextView) convertView.findViewById(R.id.userName);
			holder.viewText = (TextView) convertView
					.findViewById(R.id.viewNumber);
			holder.replyText = (TextView) convertView
					.findViewById(R.id.replyNumber);
			convertView.setTag(holder);
		} else {
			holder = (DiaryViewHolder) convertView.getTag();
		}

		holder.titleText.setText(post.getTitle());
		holder.contentText.setText(post.getContent());
		// If parsing fails, only the stack trace is printed, and the day and week views keep
		// whatever text a recycled row last held.
		try {
			holder.dayText.setText(dayFormat.format(fullFormat.parse(post
					.getDatetime())));
			String week = weekFormat.format(fullFormat.parse(post
					.getDatetime()));
			 Log.i("week",week);
			// "周三" becomes "三", which is displayed as "周三".
			holder.weekText.setText("周"+week.charAt(week.length()-1));  
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		holder.usernameText.setText(post.getUsername());
		holder.viewText.setText(String.valueOf(post.getView()));
		holder.replyText.setText(String.valueOf(post.getReplyNum()));

		// The cast needs the adapter's context to be an Activity whose Application is an
		// SHAppContext; anything else throws ClassCastException.
		SHAppContext appContext = (SHAppContext) ((Activity) context).getApplication();
		// An empty picture string shows the bundled default avatar; getUserPic must not return
		// null, since isEmpty is called on it.
		if (post.getUserPic().isEmpty()) {
			holder.avatarView.setImageResource(R.drawable.default_image);
		} else {
			appContext.imageLoader.display(holder.avatarView, post.getUserPic());
		}
		
		// No picture collapses the view to zero width and hides it; because rows are recycled,
		// this also undoes the width a previous post set.
		if (post.getPic().isEmpty()) {
			LayoutParams lp = holder.picView.getLayoutParams();
			lp.width = 0;
			holder.picView.setLayoutParams(lp);
			holder.picView.setVisibility(View.INVISIBLE);
		} else {
			LayoutParams lp = holder.picView.getLayoutParams();
			// Width tiers: screenWidth below 480 gives 120, below 720 gives 200, otherwise 240; e.g.
			// 600 gives 200.
			if (AppConfig.screenWidth < 480) {// 主要是为图片进行设宽度
				lp.width = 120;
			} else if (AppConfig.screenWidth < 720) {
				lp.width = 200;
			} else {
				lp.width = 240;
			}
			// setLayoutParams is needed so the changed width takes effect on the next layout pass.
			holder.picView.setLayoutParams(lp);
			holder.picView.setVisibility(View.VISIBLE);
			appContext.thumbnailLoader.display(holder.picView, post.getPic());
		}

		return convertView;
	}

}
