/*
 * Lists Baike entries by title only, one baike_list_item row each. getView inflates a row only
 * when no recycled view is given and keeps its single text view in a SelectListViewCache tag.
 * Later calls therefore only reset the text.
 */
package com.sohu.yundian.activity.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sohu.yundian.activity.R;
import com.sohu.yundian.model.Baike;

import java.util.List;

/*
 * 百科选择列表的适配器
 */
public class SelectListAdapter extends BaseAdapter {
	boolean sdCardExist = Environment.getExternalStorageState().equals(
			android.os.Environment.MEDIA_MOUNTED);
	private Context mContext;
	private List<Baike> mListBaike;

	/**
	 * 构造函数，传入列表数据
	 * 
	 * @param context
	 * @param baikeList
	 */
	public SelectListAdapter(Context context, List<Baike> baikeList) {
		// The list is kept by reference, and getCount and getView read it on every call, so later
		// changes to it show up on the next refresh.
		mContext = context;
		mListBaike = baikeList;
	}

	@Override
	public int getCount() {
		return mListBaike.size();
	}

	@Override
	public Object getItem(int position) {
		return mListBaike.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Baike baike = mListBaike.get(position);
		SelectListViewCache viewCache = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.baike_list_item, null);
			viewCache = new SelectListViewCache();
			viewCache.itemSelectName = (TextView) convertView
					.findViewById(R.id.baike_item_name);
			convertView.setTag(viewCache);
		} else {
			viewCache = (SelectListViewCache) convertView.getTag();
		}
		// The title is set on every call, so a recycled row never keeps the previous title.
		viewCache.itemSelectName.setText(baike.getTitle());

		return convertView;
	}

}
