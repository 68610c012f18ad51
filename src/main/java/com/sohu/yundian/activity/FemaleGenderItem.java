/*
 * Gender choice that writes "女" into profile field index 2 and refreshes the adapter so the list
 * shows the new value.
 */
package com.sohu.yundian.activity;

import com.sohu.yundian.model.UserInfoItem;
import com.sohu.yundian.share.MenuItem;

final class FemaleGenderItem extends MenuItem
{

	final UserDetailMainActivity activity;


	FemaleGenderItem(UserDetailMainActivity activity)
	{
		super(R.string.userdetail_girl, R.layout.custom_dialog_normal);
		this.activity = activity;
	}


	@Override
	public void perform()
	{
		((UserInfoItem) activity.fieldViews.get(2)).setValue("女");
		activity.adapter.notifyDataSetChanged();
	}
}
