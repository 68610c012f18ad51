/*
 * Starts YunQingDetailActivity for one notice on a tap, putting the notice's id into the intent
 * under "notify_id" and starting it from the adapter's context. With a null notice, taps do
 * nothing.
 */
package com.sohu.yundian.activity.adapter;

import android.content.Intent;
import android.view.View;

import com.sohu.yundian.activity.YunQingDetailActivity;
import com.sohu.yundian.model.OptionItem;

final class DetailClickListener implements View.OnClickListener {
    final YunQingListAdapter adapter;
    private final OptionItem notice;

    DetailClickListener(YunQingListAdapter adapter, OptionItem notice) {
        this.adapter = adapter;
        this.notice = notice;
    }
    public final void onClick(View v) {
        if (notice == null) {
            return;
        }
        Intent i = new Intent();
        i.putExtra("notify_id", notice.getId());
        i.setClass(adapter.context, YunQingDetailActivity.class);
        adapter.context.startActivity(i);
    }

}
