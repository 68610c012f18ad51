/*
 * Whenever any group collapses, clears the adapter's selected group name and redraws the list so
 * the group highlight goes away.
 */
package com.sohu.yundian.activity;

import android.widget.ExpandableListView;

final class KnowledgeGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final KnowledgeMainActivity activity;

    KnowledgeGroupCollapseListener(KnowledgeMainActivity a) {
        activity = a;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        activity.adapter.setSelectedGroupName("");
        activity.adapter.notifyDataSetChanged();
    }
}
