/*
 * View holder for the search row, keeping the EditText that the activity's searchWatcher listens
 * to.
 */
package com.sohu.yundian.view.choicecity;

import android.widget.EditText;

final class SearchHolder {
	EditText editText;
	final CityListAdapter adapter;
	
	private SearchHolder(CityListAdapter adapter2) {
		adapter = adapter2;
	}
	
	SearchHolder(CityListAdapter cityListAdapter, byte b) {
		this(cityListAdapter);
	}
}
