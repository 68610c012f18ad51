/*
 * Shows the located address on the add-blog screen. AddBlogLocationListener stores
 * activity.address from its callback and then posts message 2. This handler runs on the looper of
 * the thread that built it and copies the address into the location button, then reveals the clear
 * and icon views.
 */
package com.sohu.yundian.activity.blog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class AddBlogLocationHandler extends Handler {
    final AddBlogActivity activity;

    AddBlogLocationHandler(AddBlogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only code 2 is handled; every other code is ignored.
        switch (msg.what) {
        case 2:
            // 当获取到定位地址后，更新显示地址文字
            if (activity.address != null) {
                // A null address leaves the button text and both views as they were.
                activity.locationButton.setText(activity.address);
                activity.locationButton.setCompoundDrawables(
                        activity.locationDrawableOff, null, null, null);
                activity.locationClearView.setVisibility(View.VISIBLE);
                activity.locationIconView.setVisibility(View.VISIBLE);
            }
            break;
        }
    }
}
