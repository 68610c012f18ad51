/*
 * Receives KnowledgeLoadThread's result on the handler's looper thread. For what 1 it wraps the
 * activity's groups and children in a new GroupedListAdapter and attaches it to the list view;
 * other values leave the list as it is.
 */
package com.sohu.yundian.activity;

import android.os.Handler;
import android.os.Message;

import com.sohu.yundian.activity.adapter.GroupedListAdapter;

final class KnowledgeHandler extends Handler {
    final KnowledgeMainActivity activity;

    KnowledgeHandler(KnowledgeMainActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // catalog loaded, fill the list
            activity.adapter = new GroupedListAdapter(activity.context, activity.groups, activity.children);
            activity.listView.setAdapter(activity.adapter);
        } else if (msg.what == -1) {
            Object obj = msg.obj;
        }
    }
}
