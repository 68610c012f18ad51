package com.sohu.yundian.view.choicecity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

/**
 * 城市列表的点击事件
 */
final class CityClickListener implements AdapterView.OnItemClickListener {
	final ChoiceCityActivity activity;

	CityClickListener(ChoiceCityActivity activitycontext) {
		activity = activitycontext;
	}

	/**
	 * Removes the letter overlay from the window manager before finishing. -1 is RESULT_OK, and
	 * the caller reads the chosen name from the "cityName" extra.
	 */
	@Override
	public final void onItemClick(AdapterView adapterview,
			View view2, int i, long l) {
		((WindowManager) activity.context
				.getSystemService("window"))
				.removeView(activity.overlayView);
		Intent intent = new Intent();
		intent.putExtra("cityName",
				((City) activity.cityList.get(i)).name);
		activity.setResult(-1, intent);
		activity.finish();
	}
}
