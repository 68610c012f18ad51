/*
 * Shows a list of Warm entries. Each row has a date, a time, a description and a check icon, and
 * rows are reused through a WarmViewCache kept in the view tag. setmListWarm swaps the list
 * without calling notifyDataSetChanged, so the caller must refresh the list view afterwards. The
 * list must not be null, since getCount, getItem and getView read it directly.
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

import com.sohu.yundian.activity.R;
import com.sohu.yundian.model.Warm;

import java.util.List;

public class WarmListAdapter extends BaseAdapter {
	private Context mContext;
	private List<Warm> mListWarm;
	
	public List<Warm> getmListWarm() {
		return mListWarm;
	}

	public void setmListWarm(List<Warm> mListWarm) {
		this.mListWarm = mListWarm;
	}

	public WarmListAdapter(Context context,List<Warm> listWarm){
		this.mContext = context;
		this.mListWarm = listWarm;
	}
	
	@Override
	public int getCount() {
		return mListWarm.size();
	}

	@Override
	public Object getItem(int position) {
		return mListWarm.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Warm warm = mListWarm.get(position);
		WarmViewCache viewCache;
		if(convertView==null){
			// A new holder is built only for a freshly inflated row; a recycled row reuses the
			// holder from its tag.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.warm_list_item, null);
			viewCache = new WarmViewCache();
			viewCache.itemIfChoice = (ImageView) convertView.findViewById(R.id.warm_item_photo);
			viewCache.itemDate = (TextView) convertView.findViewById(R.id.warm_item_date);
			viewCache.itemTime = (TextView) convertView.findViewById(R.id.warm_item_time);
			viewCache.itemContent = (TextView) convertView.findViewById(R.id.warm_item_content);
			// Taken right after inflation, before any gray is applied, so it holds the layout's
			// own colors for the unflagged branch to restore.
			viewCache.normalColors = viewCache.itemContent.getTextColors();
			convertView.setTag(viewCache);
		}else{
			viewCache = (WarmViewCache) convertView.getTag();
		}
		viewCache.itemContent.setText(warm.getWarm_desc());
		// warm_date must contain a space: the text before the first space is shown as the date and
		// the text after it as the time. Without a space, index 1 does not exist and the split
		// throws.
		viewCache.itemDate.setText(warm.getWarm_date().split(" ")[0]);
		viewCache.itemTime.setText(warm.getWarm_date().split(" ")[1]);
		// Warm entries with ifWarm set get gray text and the register_no_checkbtn icon. All others
		// get the inflated text colors back, as a recycled row may have been gray, and
		// register_checkbtn.
		if(warm.isIfWarm()){
			ColorStateList csl = mContext.getResources().getColorStateList(R.color.gray_color);
			// If the color resource lookup gives null, the texts keep their current colors while
			// the icon still changes.
			if (csl != null) {
				viewCache.itemContent.setTextColor(csl);
				viewCache.itemDate.setTextColor(csl);
				viewCache.itemTime.setTextColor(csl);
			}
			viewCache.itemIfChoice.setImageResource(R.drawable.register_no_checkbtn);
		}else{
			viewCache.itemContent.setTextColor(viewCache.normalColors);
			viewCache.itemDate.setTextColor(viewCache.normalColors);
			viewCache.itemTime.setTextColor(viewCache.normalColors);
			viewCache.itemIfChoice.setImageResource(R.drawable.register_checkbtn);
		}
		
		return convertView;
	}

}
