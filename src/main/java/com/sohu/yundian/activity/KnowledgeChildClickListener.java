/*
 * Handles a tap on a catalog child row. It records the group and child on the activity and
 * highlights that child in the adapter. It then opens BaikeMainActivity with the group name as
 * mark and the child name as sign.
 */
package com.sohu.yundian.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;

final class KnowledgeChildClickListener implements ExpandableListView.OnChildClickListener {
    final KnowledgeMainActivity activity;

    KnowledgeChildClickListener(KnowledgeMainActivity a) {
        activity = a;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        activity.pendingGroup = groupPosition;
        activity.position = childPosition;

        // selection effect
        activity.adapter.setSelectedGroup(activity.pendingGroup);
        activity.adapter.setSelectedChild(activity.position);
        activity.adapter.notifyDataSetChanged();

        activity.launchIntent = new Intent();
        activity.launchIntent.setClass(activity.context, BaikeMainActivity.class);
        activity.launchIntent.putExtra("mark", ((String) activity.groups.get(groupPosition)));
        // children holds one list of names per group, indexed like groups.
        activity.launchIntent.putExtra("sign", (String) ((List) activity.children.get(groupPosition)).get(childPosition));
        activity.startActivity(activity.launchIntent);

        // Returning false tells the list view the click was not consumed here.
        return false;
    }
}
