/*
 * Loads every city name and pinyin from a local SQLite file and sorts them with PinyinComparator.
 * It then inserts two header rows, for the search box and the located city, and hands the list to
 * CityListAdapter. The search watcher scrolls to the first matching city, and taps go through
 * CityClickListener. The letter bar reports to LetterSectionListener, and a letter overlay window
 * is added in onCreate and removed in onDestroy, together with any pending hideOverlayTask.
 */
package com.sohu.yundian.view.choicecity;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sohu.yundian.activity.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 选择城市: search box, located city, then every city by pinyin ("#" = 热门城市 first), with a
 * letter bar; a tap returns RESULT_OK and "cityName" (CityClickListener).
 */
public class ChoiceCityActivity extends Activity implements View.OnClickListener {

	/**
	 * A fixed app-private database path; the read-only open below expects the file to be there
	 * once prepareDatabase has run.
	 */
	private static final String CITY_DB = "/data/data/com.sohu.yundian.activity/databases/sohuCities.db";

	Context context = this;
	List cityList = new ArrayList();
	String currentCity = "";
	Handler handler = new Handler();
	Runnable hideOverlayTask = new HideOverlayTask(this, (byte) 0);
	HashMap<String, Integer> letterPositions;
	String[] sections;
	ListView listView;
	TextView overlayView;

	/** 搜索框: jumps to the first city whose name or pinyin starts with the text. */
	TextWatcher searchWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			String text = s.toString().trim().toLowerCase();
			if (text.length() == 0) {
				return;
			}
			// Starts at 2 to skip the search and located-city header rows; the typed text is
			// lower-cased before matching, so "Bei" is compared as "bei".
			for (int i = 2; i < cityList.size(); i++) {
				City city = (City) cityList.get(i);
				if (city.name.startsWith(text) || city.pinyin.startsWith(text)) {
					listView.setSelection(i);
					return;
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_main);
		((Button) findViewById(R.id.choice_city_return_btn)).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.choice_city_list_view);
		((MyLetterListView) findViewById(R.id.MyLetterListView01))
				.setOnTouchingLetterChangedListener(new LetterSectionListener(this, (byte) 0));

		// Must run before the read-only open below, which throws when the file is absent.
		new CityDatabaseHelper(context).prepareDatabase();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(CITY_DB, null, SQLiteDatabase.OPEN_READONLY);
		Cursor cursor = db.rawQuery("select name,pinyin from city", null);
		while (cursor.moveToNext()) {
			cityList.add(new City(cursor.getString(0), cursor.getString(1)));
		}
		cursor.close();
		db.close();
		// Sorted before the header rows are inserted, so the headers stay at the top.
		Collections.sort(cityList, new PinyinComparator(this));
		// With an empty table, currentCity stays "" and both header rows still appear.
		if (!cityList.isEmpty()) {
			// No location service: the first hot city stands as the located one.
			currentCity = ((City) cityList.get(0)).name;
		}
		// Row 0 is the search box and row 1 the located city.
		cityList.add(0, new City(currentCity, "1"));
		// Inserting at 0 twice pushes the "1" row to index 1, so the "0" row comes first; swapping
		// the two lines would swap the headers.
		cityList.add(0, new City(currentCity, "0"));
		listView.setAdapter(new CityListAdapter(this, context, cityList));
		listView.setOnItemClickListener(new CityClickListener(this));

		// 字母提示浮层
		overlayView = new TextView(context);
		overlayView.setTextSize(48);
		overlayView.setTextColor(Color.WHITE);
		overlayView.setBackgroundColor(0xAA333333);
		overlayView.setGravity(Gravity.CENTER);
		overlayView.setMinWidth(160);
		overlayView.setMinHeight(160);
		overlayView.setVisibility(View.GONE);
		// The overlay is a separate untouchable, unfocusable window, so it floats above the list
		// without catching taps.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).addView(overlayView, lp);
	}

	/** "#" for hot cities, the capital first letter otherwise. */
	static String getFirstLetter(String pinyin) {
		// A null or empty pinyin falls into the "#" hot-city section; otherwise "beijing" gives
		// "B".
		if (pinyin == null || pinyin.length() == 0) {
			return "#";
		}
		return pinyin.substring(0, 1).toUpperCase();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onDestroy() {
		// Cancels a pending hide so it does not run after the overlay is gone.
		handler.removeCallbacks(hideOverlayTask);
		// The overlay window must be removed here or the activity leaks it; the getParent check
		// skips removal when it was never attached.
		if (overlayView.getParent() != null) {
			((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlayView);
		}
		super.onDestroy();
	}
}
