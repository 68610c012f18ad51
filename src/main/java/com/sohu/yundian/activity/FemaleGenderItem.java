package com.sohu.yundian.activity;

import com.sohu.yundian.model.UserInfoItem;
import com.sohu.yundian.share.MenuItem;

/**
 * Menu entry that writes the gender value into fieldViews index 2 and refreshes the list.
 */
final class FemaleGenderItem extends MenuItem
{

	final UserDetailMainActivity activity;


	FemaleGenderItem(UserDetailMainActivity activity)
	{
		super(2131296394, 2130903076);
		this.activity = activity;
	}


	@Override
	public void perform()
	{
		((UserInfoItem) activity.fieldViews.get(2)).setValue("女");
		activity.adapter.notifyDataSetChanged();
	}
}
