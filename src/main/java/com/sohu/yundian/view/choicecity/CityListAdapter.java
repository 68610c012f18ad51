/*
 * Backs the city chooser's ListView with three row types: a search box at position 0, the located
 * city at position 1, and letter-grouped cities from position 2 on. The constructor also builds
 * the activity's letterPositions map and sections array, which LetterSectionListener reads to jump
 * to a letter. Rows are recycled through holder objects kept as view tags, and getItemViewType
 * keys that recycling so each type gets back its own layout.
 */
package com.sohu.yundian.view.choicecity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.sohu.yundian.activity.R;

import java.util.HashMap;
import java.util.List;

/**
 * 城市列表适配器
 * 
 */
public final class CityListAdapter extends BaseAdapter {
	final ChoiceCityActivity activity;
	private List cities;
	private LayoutInflater inflater;
	final int viewTypeCount;

	public CityListAdapter(ChoiceCityActivity activity2,
			Context context, List list) {
		super();
		activity = activity2;
		viewTypeCount = 3;
		inflater = LayoutInflater.from(context);
		cities = list;
		// Each new adapter replaces the activity's index. sections has one slot per list item and
		// stays null except where a letter group starts.
		activity2.letterPositions = new HashMap<String, Integer>();
		activity2.sections = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			String s = ChoiceCityActivity
					.getFirstLetter(((City) list.get(i)).pinyin);
			String s1;
			// The " " sentinel makes position 0 start a group unless its letter is a single space.
			// Example: pinyins "an", "ao", "bei" give letterPositions {a=0, b=2} and sections [a,
			// null, b].
			if (i - 1 >= 0) {
				s1 = ChoiceCityActivity
						.getFirstLetter(((City) list.get(i - 1)).pinyin);
			} else {
				s1 = " ";
			}
			// 仅记录每个首字母第一次出现的位置
			if (!s1.equals(s)) {
				String s3 = ChoiceCityActivity
						.getFirstLetter(((City) list.get(i)).pinyin);
				activity2.letterPositions.put(s3, Integer.valueOf(i));
				activity2.sections[i] = s3;
			}
		}
	}

	@Override
	public final int getCount() {
		return cities.size();
	}

	@Override
	public final Object getItem(int i) {
		return cities.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return (long) i;
	}

	@Override
	public final int getItemViewType(int i) {
		int j;
		// Returned types must stay in 0..viewTypeCount-1, because BaseAdapter keeps a separate
		// recycling pool for each type.
		if (i == 0) {
			j = 2;
		} else if (i == 1) {
			j = 1;
		} else {
			j = 0;
		}
		return j;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		String s;
		int j = getItemViewType(i);
		if (j == 1) {
			LocateHolder locateholder;
			if (view == null) {
				locateholder = new LocateHolder(this, (byte) 0);
				view = inflater.inflate(
						R.layout.choicecity_locate_city, null);
				locateholder.label = (TextView) view
						.findViewById(R.id.alpha);
				locateholder.currentCityView = (TextView) view
						.findViewById(R.id.locate_city);
				view.setTag(locateholder);
			} else {
				locateholder = (LocateHolder) view.getTag();
			}
			// The current city is set again on every bind, so a recycled row shows the activity's
			// latest value.
			locateholder.currentCityView.setText(activity.currentCity);
			locateholder.label.setVisibility(View.VISIBLE);
			locateholder.label.setText("定位城市");
		} else if (j == 2) {
			// The watcher is attached only when the view is inflated, so a recycled search row
			// keeps a single listener instead of gaining another on each bind.
			if (view == null) {
				SearchHolder searchholder = new SearchHolder(this,
						(byte) 0);
				view = inflater.inflate(R.layout.choicecity_ll_city_search,
						null);
				searchholder.editText = (EditText) view
						.findViewById(R.id.choicecity_et_search);
				searchholder.editText.addTextChangedListener(activity.searchWatcher);
				view.setTag(searchholder);
			} else {
				view.getTag();
			}
		} else {
			CityHolder cityholder;
			if(view == null) {
				view = inflater.inflate(
						R.layout.choicecity_city_by_letter_list_item, null);
				cityholder = new CityHolder(this, (byte) 0);
				cityholder.letterView = (TextView) view
						.findViewById(R.id.alpha);
				cityholder.nameView = (TextView) view
						.findViewById(R.id.name);
				view.setTag(cityholder);
			} else {
				cityholder = (CityHolder) view.getTag();
			}
			if (i > 0) {
				cityholder.nameView
						.setText(((City) cities.get(i)).name);
				s = ChoiceCityActivity.getFirstLetter(((City) cities.get(i)).pinyin);
				String s2;
				if (i - 1 >= 0) {
					s2 = ChoiceCityActivity.getFirstLetter(((City) cities.get(i - 1)).pinyin);
				} else {
					s2 = " ";
				}
				// Both branches set the header's visibility, because a recycled row may arrive
				// with the header in either state.
				if (!s2.equals(s)) {
					cityholder.letterView.setVisibility(View.VISIBLE);
					// The "#" group is labelled as hot cities instead of showing the symbol.
					if (s.equals("#"))
						s = "热门城市";
					cityholder.letterView.setText(s);
				} else {
					cityholder.letterView.setVisibility(View.GONE);
				}
			}
		}
		return view;
	}

	@Override
	public final int getViewTypeCount() {
		// Must be 3 to match the values returned by getItemViewType.
		return viewTypeCount;
	}
}
