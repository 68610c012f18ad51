package com.sohu.yundian.activity;

import com.sohu.yundian.model.UserInfoItem;
import com.sohu.yundian.share.MenuItem;

/**
 * Menu entry that writes the gender value into fieldViews index 2 and refreshes the list.
 */
final class MaleGenderItem extends MenuItem
{

	final UserDetailMainActivity activity;


	MaleGenderItem(UserDetailMainActivity activity)
	{
		super(R.string.userdetail_boy, R.layout.custom_dialog_normal);
		this.activity = activity;
	}


	@Override
	public void perform()
	{
		((UserInfoItem) activity.fieldViews.get(2)).setValue("男");
		activity.adapter.notifyDataSetChanged();
	}
}
