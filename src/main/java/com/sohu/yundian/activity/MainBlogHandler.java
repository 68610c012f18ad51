/*
 * Created in MainActivity.onCreate, so it handles messages on the UI thread. It reads blogs
 * straight from the activity's field and passes it to the shared adapter there.
 */
package com.sohu.yundian.activity;

import android.os.Handler;
import android.os.Message;

/**
 * what 1 means blogs were loaded. Only then are they handed to the adapter and the list redrawn.
 */
final class MainBlogHandler extends Handler {
    final MainActivity activity;

    MainBlogHandler(MainActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // blogs loaded, refresh the list
            activity.adapter.setDiaryList(activity.blogs);
            activity.adapter.notifyDataSetChanged();
        } else if (msg.what == -1) {
            Object obj = msg.obj;
        }
    }
}
