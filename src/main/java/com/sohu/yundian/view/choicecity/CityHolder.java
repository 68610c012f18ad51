/*
 * View holder caching a city row's letter header and name TextViews, stored as the row's tag for
 * recycling.
 */
package com.sohu.yundian.view.choicecity;

import android.widget.TextView;

final class CityHolder {
	TextView letterView;
	TextView nameView;
	final CityListAdapter adapter;
	
	private CityHolder(CityListAdapter adapter2) {
		super();
		adapter = adapter2;
	}
	
	CityHolder(CityListAdapter cityListAdapter, byte b) {
		this(cityListAdapter);
	}
}
