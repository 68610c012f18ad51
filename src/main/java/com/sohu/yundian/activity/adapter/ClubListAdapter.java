/*
 * Feeds a list of Club entries to a list view, one club_list_item row per entry. getView inflates
 * a row only when no recycled view is given and keeps its children in a ClubViewCache tag. It then
 * sets the title, content, nickname, recommend count and avatar. The avatar goes through the
 * mHeadBitmap member of the SHAppContext application, so the context must be an Activity belonging
 * to it.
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

import com.sohu.yundian.activity.R;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.model.Club;

import java.util.List;

public class ClubListAdapter extends BaseAdapter {

	boolean sdCardExist = Environment.getExternalStorageState().equals(
			android.os.Environment.MEDIA_MOUNTED);

	private Context mContext;
	private List<Club> mListClub;

	public ClubListAdapter(Context context, List<Club> listClub) {
		mContext = context;
		mListClub = listClub;
	}

	public List<Club> getmListClub() {
		return mListClub;
	}

	/**
	 * Replaces the list only; observers are not notified here.
	 */
	public void setmListClub(List<Club> mListClub) {
		this.mListClub = mListClub;
	}

	@Override
	public int getCount() {
		return mListClub.size();
	}

	@Override
	public Object getItem(int position) {
		return mListClub.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Club myClub = mListClub.get(position);
		ClubViewCache viewCache = null;
		// Children are looked up once per newly inflated row. A recycled row brings its
		// ClubViewCache back through getTag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.club_list_item, null);
			viewCache = new ClubViewCache();
			viewCache.itemTitle = (TextView) convertView
					.findViewById(R.id.club_item_title);
			viewCache.itemContent = (TextView) convertView
					.findViewById(R.id.club_item_content);
			viewCache.itemHeadPhoto = (ImageView) convertView
					.findViewById(R.id.club_item_userinfo_photo);
			viewCache.itemNickname = (TextView) convertView
					.findViewById(R.id.club_item_nickname);
			viewCache.itemRecommentCount = (TextView) convertView
					.findViewById(R.id.club_item_recommentCount);
			convertView.setTag(viewCache);
		} else {
			viewCache = (ClubViewCache) convertView.getTag();
		}
		viewCache.itemTitle.setText(myClub.getTitle());
		viewCache.itemContent.setText(myClub.getContent());
		viewCache.itemNickname.setText(myClub.getNickName());
		viewCache.itemRecommentCount
				.setText(new StringBuilder(String.valueOf(myClub
						.getRecommentCount())).toString());

		// These casts throw ClassCastException if the context is not an Activity or its
		// application is not SHAppContext.
		Activity act = (Activity) mContext;
		SHAppContext application = (SHAppContext) act.getApplication();
		// getUser_pic() must be non-null. An empty value falls back to the photo_noimage drawable,
		// which also replaces any avatar left on a recycled row.
		if (myClub.getUser_pic().isEmpty()) {
			viewCache.itemHeadPhoto
					.setImageResource(R.drawable.photo_noimage);
		} else {
			application.mHeadBitmap.display(viewCache.itemHeadPhoto,
					myClub.getUser_pic());
		}
		return convertView;
	}
}
