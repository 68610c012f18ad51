package com.sohu.yundian.view.choicecity;

import android.app.Activity;
import android.content.Context;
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
	 * Removes the letter overlay from the window manager before finishing. The caller reads the
	 * chosen name from the "cityName" extra.
	 */
	@Override
	public final void onItemClick(AdapterView adapterview,
			View view, int i, long l) {
		((WindowManager) activity.context
				.getSystemService(Context.WINDOW_SERVICE))
				.removeView(activity.overlayView);
		Intent intent = new Intent();
		intent.putExtra("cityName",
				((City) activity.cityList.get(i)).name);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
