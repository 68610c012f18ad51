/*
 * Opens BaikeDetailActivity for the tapped row, passing that row's Notice id as the "baikeID"
 * extra.
 */
package com.sohu.yundian.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sohu.yundian.model.Notice;

final class BaikeItemClickListener implements AdapterView.OnItemClickListener
{

	final BaikeMainActivity activity;

	BaikeItemClickListener(BaikeMainActivity activity)
	{
		this.activity = activity;
	}


	/**
	 * item点击事件监听器
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// The position indexes baikeList directly, so the list must match the adapter's rows one
		// to one, and each element must be a Notice or the cast throws.
		Notice notice = (Notice) activity.baikeList.get(position);
		activity.adapter.notifyDataSetChanged();
		// The activity's shared intent is reused, so extras from earlier taps stay on it and
		// "baikeID" is overwritten each time.
		activity.intent.setClass(activity.context, BaikeDetailActivity.class);
		activity.intent.putExtra("baikeID", notice.getId());
		activity.startActivity(activity.intent);
	}

}
