/*
 * Shows a profile as a list of UserInfoItem rows. Row 0 uses a header layout with an avatar image;
 * the rest use a footer layout with a label and a value, and every row carries the same fixed
 * action text. getView picks the layout by view type, reuses the holder stored in a recycled
 * view's tag, then binds the item at that position.
 */
package com.sohu.yundian.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.yundian.activity.R;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.model.UserInfoItem;
import com.sohu.yundian.share.BitmapUtil;

import java.util.List;

public final class ProfileListAdapter extends BaseAdapter {
	boolean sdCardMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	/**
	 * View types 0 and 1. getViewTypeCount returns 2, so both stay in the range Android expects.
	 */
	final int headerViewType = 0;
	final int normalViewType = 1;
	private Context context;
	private List items;

	public ProfileListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows map one to one to items. The list must be non-null and hold UserInfoItem objects,
		// since getView casts them.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(final int position) {
		return position == 0 ? headerViewType : normalViewType;
	}

	@Override
	public int getViewTypeCount() {
		return normalViewType + 1;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		ThreeTextViewHolder holder = null;
		ImageItemViewHolder imageHolder = null;
		int viewType = getItemViewType(position);
		UserInfoItem ui = (UserInfoItem) getItem(position);

		// A recycled view only returns for a row of the same type, so each branch casts the tag to
		// its own holder kind.
		switch (viewType) {
		case headerViewType:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.profile_header, null);
				imageHolder = new ImageItemViewHolder();
				imageHolder.title = (TextView) convertView.findViewById(R.id.profile_header_title);
				imageHolder.icon = (ImageView) convertView.findViewById(R.id.profile_header_icon);
				imageHolder.action = (TextView) convertView.findViewById(R.id.profile_header_action);
				convertView.setTag(imageHolder);
			} else {
				imageHolder = (ImageItemViewHolder) convertView.getTag();
			}
			break;
		case normalViewType:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.profile_footer, null);
				holder = new ThreeTextViewHolder();
				holder.title = (TextView) convertView.findViewById(R.id.profile_footer_title);
				holder.subtitle = (TextView) convertView.findViewById(R.id.profile_footer_subtitle);
				holder.action = (TextView) convertView.findViewById(R.id.profile_footer_action);
				convertView.setTag(holder);
			} else {
				holder = (ThreeTextViewHolder) convertView.getTag();
			}
			break;
		}
		// The context must be an Activity whose application is SHAppContext, or these casts throw.
		SHAppContext app = (SHAppContext) ((Activity) context).getApplication();
		switch (viewType) {
		case headerViewType:
			imageHolder.title.setText(ui.getLabel());
			// For the header, the value is the avatar address. An empty value gives the bundled
			// default head rounded with radius 30; otherwise the application's imageLoader fills
			// the view.
			if (ui.getValue().isEmpty()) {
				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_head);
				bitmap = BitmapUtil.roundCorners(bitmap, 30);
				imageHolder.icon.setImageBitmap(bitmap);
			} else {
				app.imageLoader.display(imageHolder.icon, ui.getValue());
			}
			imageHolder.action.setText("修改");
			break;
		case normalViewType:
			holder.title.setText(ui.getLabel());
			holder.subtitle.setText(ui.getValue());
			holder.action.setText("修改");
			break;
		}
		return convertView;
	}
}
