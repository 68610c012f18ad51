/*
 * View holder for the located-city row, caching its label and current-city TextViews as the row's
 * tag.
 */
package com.sohu.yundian.view.choicecity;

import android.widget.TextView;

final class LocateHolder {
	TextView label;
	TextView currentCityView;
	final CityListAdapter adapter;
	
	private LocateHolder(CityListAdapter adapter2) {
		super();
		adapter = adapter2;
	}
	
	LocateHolder(CityListAdapter cityListAdapter, byte b) {
		this(cityListAdapter);
	}
}
