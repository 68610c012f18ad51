/*
 * Feeds a list of Blog entries to a list view, one blog_list_item_pic row per entry. getView
 * inflates a row only when no recycled view is passed in and keeps its child views in a
 * BlogViewCache tag. It then fills in the title, content, day, weekday, nickname, counts, avatar
 * and optional photo. Images go to the mHeadBitmap and mPhotoBitmap members of the SHAppContext
 * application, so the context must be an Activity of that application.
 */
package com.sohu.yundian.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.yundian.activity.R;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.global.ConstData;
import com.sohu.yundian.model.Blog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class BlogListAdapter extends BaseAdapter {

	boolean sdCardExist = Environment.getExternalStorageState().equals(
			android.os.Environment.MEDIA_MOUNTED);

	private Context mContext;
	private List<Blog> mListDiary;
	/**
	 * This is the source format for getCreateDate(). fmt2 and fmt3 reformat the parsed value as a
	 * two-digit day of month and as an abbreviated weekday name in the default locale.
	 */
	private SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private SimpleDateFormat fmt2 = new SimpleDateFormat("dd");
	private SimpleDateFormat fmt3 = new SimpleDateFormat("EE");

	public BlogListAdapter(Context context, List<Blog> listDiary) {
		mContext = context;
		mListDiary = listDiary;
	}

	public List<Blog> getmListDiary() {
		return mListDiary;
	}

	/**
	 * Swaps the backing list only; observers are not notified here.
	 */
	public void setmListDiary(List<Blog> mListDiary) {
		this.mListDiary = mListDiary;
	}

	@Override
	public int getCount() {
		return mListDiary.size();
	}

	@Override
	public Object getItem(int position) {
		return mListDiary.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Blog myBlog = mListDiary.get(position);
		BlogViewCache viewCache = null;
		// A null convertView means there is no row to recycle, so the row is inflated and its
		// children looked up once. They are kept in the tag, so later calls skip findViewById.
		if (convertView == null) {
			viewCache = new BlogViewCache();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.blog_list_item_pic, null);
			viewCache.itemPhoto = (ImageView) convertView
					.findViewById(R.id.blog_item_photo);
			viewCache.itemDate = (TextView) convertView
					.findViewById(R.id.blog_item_date);
			viewCache.itemWeek = (TextView) convertView
					.findViewById(R.id.blog_item_week);
			viewCache.itemTitle = (TextView) convertView
					.findViewById(R.id.blog_item_title);
			viewCache.itemContent = (TextView) convertView
					.findViewById(R.id.blog_item_content);
			viewCache.itemHeadPhoto = (ImageView) convertView
					.findViewById(R.id.blog_item_userinfo_photo);
			viewCache.itemNickname = (TextView) convertView
					.findViewById(R.id.blog_item_nickname);
			viewCache.itemSeeCount = (TextView) convertView
					.findViewById(R.id.blog_item_seecount);
			viewCache.itemRecommentCount = (TextView) convertView
					.findViewById(R.id.blog_item_recommentCount);
			convertView.setTag(viewCache);
		} else {
			viewCache = (BlogViewCache) convertView.getTag();
		}
		viewCache.itemTitle.setText(myBlog.getTitle());
		viewCache.itemContent.setText(myBlog.getContent());
		// Both fields parse the same createDate. On ParseException the stack trace is printed and
		// the day and weekday texts are left as they were.
		try {
			viewCache.itemDate.setText(fmt2.format(fmt.parse(myBlog
					.getCreateDate())));
			viewCache.itemWeek.setText(fmt3.format(fmt.parse(myBlog
					.getCreateDate())));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		viewCache.itemNickname.setText(myBlog.getNickName());
		viewCache.itemSeeCount
				.setText(new StringBuilder(String.valueOf(myBlog.getSeeCount()))
						.toString());
		viewCache.itemRecommentCount
				.setText(new StringBuilder(String.valueOf(myBlog
						.getRecommentCount())).toString());

		Activity act = (Activity) mContext;
		SHAppContext application = (SHAppContext) act.getApplication();
		// getUser_pic() must not be null, since isEmpty is called on it. An empty value shows the
		// photo_noimage placeholder.
		if (myBlog.getUser_pic().isEmpty()) {
			viewCache.itemHeadPhoto
					.setImageResource(R.drawable.photo_noimage);
		} else {
			application.mHeadBitmap.display(viewCache.itemHeadPhoto,
					myBlog.getUser_pic());
		}
		// Both branches set the width and visibility explicitly, because a recycled row may still
		// carry the other state from an earlier blog. With no photo, a width of 0 plus INVISIBLE
		// means the image takes no horizontal space.
		if (myBlog.getPhoto().isEmpty()) {
			LayoutParams photoLP = viewCache.itemPhoto.getLayoutParams();
			photoLP.width = 0;
			viewCache.itemPhoto.setLayoutParams(photoLP);
			viewCache.itemPhoto.setVisibility(View.INVISIBLE);
		} else {
			LayoutParams photoLP = viewCache.itemPhoto.getLayoutParams();
			// The width depends on ConstData.width: under 480 gives 120, 480 to 719 gives 200, and
			// 720 or more gives 240. For example, 600 falls in the middle band and gets 200.
			if(ConstData.width<480){
				photoLP.width=120;
			}else if(ConstData.width>=480&&ConstData.width<720){
				photoLP.width=200;
			}else{
				photoLP.width=240;
			}
			viewCache.itemPhoto.setLayoutParams(photoLP);
			viewCache.itemPhoto.setVisibility(View.VISIBLE);
			application.mPhotoBitmap.display(viewCache.itemPhoto,
					myBlog.getPhoto());
		}
		return convertView;
	}

}
