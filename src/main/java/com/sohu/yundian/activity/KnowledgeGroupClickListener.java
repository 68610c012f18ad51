/*
 * Keeps at most one catalog group open, with activity.selectedId holding the open group or -1 for
 * none. A tap on the open group collapses it. A tap on another group collapses the open one, then
 * expands and scrolls to the tapped one and marks it selected in the adapter with no child
 * highlighted.
 */
package com.sohu.yundian.activity;

import android.view.View;
import android.widget.ExpandableListView;

final class KnowledgeGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final KnowledgeMainActivity activity;

    KnowledgeGroupClickListener(KnowledgeMainActivity a) {
        activity = a;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (activity.selectedId == -1) {
            // expand group that user selected
            activity.listView.expandGroup(groupPosition);
            activity.listView.setSelectedGroup(groupPosition);
            activity.selectedId = groupPosition;

            activity.currentKey = (String) activity.groups.get(groupPosition);
            activity.adapter.setSelectedGroupName(activity.currentKey);
            activity.adapter.setSelectedChild(-1);
        } else if (activity.selectedId == groupPosition) {
            activity.listView.collapseGroup(activity.selectedId);
            activity.selectedId = -1;
        } else {
            // Setting the name after collapseGroup matters if KnowledgeGroupCollapseListener is
            // attached, since it empties the name on every collapse. For example, with group 2
            // open, a tap on 4 ends with selectedId 4.
            activity.listView.collapseGroup(activity.selectedId);
            activity.listView.expandGroup(groupPosition);
            activity.listView.setSelectedGroup(groupPosition);
            activity.selectedId = groupPosition;

            activity.currentKey = (String) activity.groups.get(groupPosition);
            activity.adapter.setSelectedGroupName(activity.currentKey);
            activity.adapter.setSelectedChild(-1);
        }

        // Returning true stops the list view from toggling the group itself.
        return true;
    }
}
