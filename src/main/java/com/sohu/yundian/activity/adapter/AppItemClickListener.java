/*
 * Each row's download button gets its own instance, holding the adapter and that row's position. A
 * click reads the item's URL from adapter.items, wraps it in an ACTION_VIEW intent and starts it
 * through the adapter's context, so row 1 opens items.get(0).
 */
package com.sohu.yundian.activity.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sohu.yundian.model.AppItem;

/**
 * Download button of a recommended-app row in AppGridAdapter: opens the app's address in the
 * browser. The row's item is items[position - 1], since the separator row is not in the list.
 */
final class AppItemClickListener implements View.OnClickListener {
	final AppGridAdapter adapter;
	final int position;

	AppItemClickListener(AppGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(((AppItem) adapter.items.get(position - 1)).getUrl());
		intent.setData(uri);
		adapter.context.startActivity(intent);
	}
}
