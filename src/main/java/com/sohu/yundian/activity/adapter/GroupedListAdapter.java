/*
 * Backs a two-level expandable list: groups holds group-name strings and children holds, at each
 * group index, a list of child-name strings. Each group header shows its name, a tag background
 * chosen by comparing the name with five string resources and with selectedGroupName, and a count
 * from BaikeDao.countByMark. Each child row shows its name and a count from BaikeDao.countBySign.
 * Counts are queried on every bind, so each visible row hits the store each time it is drawn, and
 * a changed selectedGroupName shows only after the list redraws.
 */
package com.sohu.yundian.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sohu.yundian.R;
import com.sohu.yundian.database.BaikeDao;

import java.util.List;

public final class GroupedListAdapter extends BaseExpandableListAdapter {

	private Context context;
	/**
	 * The two lists must stay index-aligned: children.get(i) is the child list of groups.get(i).
	 */
	private List groups, children;
	private int selectedGroup = 0, selectedChild = 0;
	/**
	 * Compared with equals against the resource names in getGroupView to pick pressed backgrounds;
	 * it must never be null, so the constructor starts it as a string.
	 */
	private String selectedGroupName;
	/**
	 * Created once in the constructor and queried for every group and child count.
	 */
	BaikeDao dataStore;

	public GroupedListAdapter(Context context, List groups, List children) {
		this.context = context;
		this.children = children;
		this.groups = groups;
		this.selectedGroupName = "";
		dataStore = new BaikeDao();
	}

	public final void setSelectedGroup(int selectedGroup) {
		this.selectedGroup = selectedGroup;
	}

	public final void setSelectedGroupName(String selected) {
		this.selectedGroupName = selected;
	}

	public final void setSelectedChild(int selectedChild) {
		this.selectedChild = selectedChild;
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		Object rs = null;
		// Groups are indexed directly, as in getChildView and getChildrenCount.
		int count = 0;
		// With count at 0 this range check is groupPosition in 0..groups.size()-1; for 3 groups,
		// positions 0 to 2 pass and 3 returns null instead of throwing. A childPosition out of
		// range still throws from the inner list's get.
		if (groupPosition >= count
				&& groupPosition <= groups.size() - 1 + count) {
			rs = ((List) children.get(groupPosition - count)).get(childPosition);
		}
		return rs;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_twoview, null);
		}
		TextView name = (TextView) convertView.findViewById(R.id.label_text);
		TextView count = (TextView) convertView.findViewById(R.id.value_text);
		// children is indexed by groupPosition directly, as in getChild; children needs one list
		// per group.
		String nameStr = (String) ((List) children.get(groupPosition))
				.get(childPosition);
		// The count query receives the same child string that is shown as the label.
		String countStr = String.valueOf(dataStore.countBySign(context,
				(String) ((List) children.get(groupPosition))
						.get(childPosition)));
		count.setText(countStr);
		name.setText(nameStr);
		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		// Throws if children has fewer entries than groups, which is why the two lists must be
		// aligned.
		return ((List) children.get(groupPosition)).size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		TwoTextViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_plain_twoview, null);
			holder = new TwoTextViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title_text);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.subtitle_text);
			convertView.setTag(holder);
		} else {
			convertView.getTag();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_plain_twoview, null);
			holder = new TwoTextViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title_text);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.subtitle_text);
			convertView.setTag(holder);
		}
		// The placeholder art has no words, so the header shows the group name.
		holder.title.setText((String) groups.get(groupPosition));
		// Each of the five known group names gets its own tag background, in the pressed form when
		// it equals selectedGroupName; a name matching none keeps the layout's own background.
		if (((String) groups.get(groupPosition))
				.equals(context.getString(R.string.stared))) {
			if (selectedGroupName.equals(context.getString(R.string.stared))) {
				holder.title
						.setBackgroundResource(R.drawable.notetag_startag_pressed);
			} else {
				holder.title
						.setBackgroundResource(R.drawable.notetag_startag_normal);
			}

		} else if (((String) groups.get(groupPosition))
				.equals(context.getString(R.string.archived))) {
			if (selectedGroupName.equals(context.getString(R.string.archived))) {
				holder.title
						.setBackgroundResource(R.drawable.notetag_archive_pressed);
			} else {
				holder.title
						.setBackgroundResource(R.drawable.notetag_archive_normal);
			}
		} else if (((String) groups.get(groupPosition))
				.equals(context.getString(R.string.attach_note))) {
			if (selectedGroupName.equals(context.getString(R.string.attach_note))) {
				holder.title
						.setBackgroundResource(R.drawable.notetag_attachment_pressed);
			} else {
				holder.title
						.setBackgroundResource(R.drawable.notetag_attachment_normal);
			}
		} else if (((String) groups.get(groupPosition))
				.equals(context.getString(R.string.recent_days))) {
			if (selectedGroupName.equals(context.getString(R.string.recent_days))) {
				holder.title
						.setBackgroundResource(R.drawable.notetag_recent_pressed);
			} else {
				holder.title
						.setBackgroundResource(R.drawable.notetag_recent_normal);
			}
		}  else if (((String) groups.get(groupPosition))
				.equals(context.getString(R.string.collected))) {
			if (selectedGroupName.equals(context.getString(R.string.collected))) {
				holder.title
						.setBackgroundResource(R.drawable.notetag_collected_pressed);
			} else {
				holder.title
						.setBackgroundResource(R.drawable.notetag_collected_normal);
			}
		}
		// Shows how many stored entries carry this group name as their mark.
		String countStr = String.valueOf(dataStore.countByMark(context,
				(String) groups.get(groupPosition)));
		holder.subtitle.setText(countStr);
		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		// false tells the list that ids may not identify the same item after a data change.
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child row can be selected or clicked.
		return true;
	}

}
