/*
 * Opens the editor for a tapped profile row by position: 0 avatar choices, 1 nickname input
 * dialog, 2 gender choices, 3 city picker, 4 date picker. Row order must match fieldViews, since
 * the nickname and gender handlers write indexes 1 and 2.
 */
package com.sohu.yundian.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.sohu.yundian.model.UserInfoItem;
import com.sohu.yundian.share.DialogHelper;
import com.sohu.yundian.view.choicecity.ChoiceCityActivity;

/** 
 * 个人资料列表点击事件监听器
 */
final class UserDetailItemClickListener implements AdapterView.OnItemClickListener
{

	final UserDetailMainActivity activity;


	UserDetailItemClickListener(UserDetailMainActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		UserInfoItem item = (UserInfoItem) parent.getItemAtPosition(position);

		// Positions above 4 match no case and do nothing.
		switch (position)
		{
		case 0:
			//设置头像
			DialogHelper.createShareDialog(activity,
					activity.profileItems);

			break;

		case 1:
			//设置昵称
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this.activity);
			builder.setTitle("请输入");
			builder.setIcon(android.R.drawable.ic_dialog_info);

			final EditText editText = new EditText(activity);
			// The current value is only a hint, so the field starts empty and an untouched entry
			// keeps the old nickname.
			editText.setHint(item.getValue());

			builder.setView(editText);
			builder.setPositiveButton("确定",
					new InputDialogOkListener(this, editText));
			builder.setNegativeButton("取消",
					new InputDialogCancelListener(this));

			builder.create().show();

			break;

		case 2:
			//设置性别
			DialogHelper.createShareDialog(activity,
					activity.secondaryItems);

			break;
		case 3:
			//设置所在城市
			Intent cityListIntent = new Intent(activity,
					ChoiceCityActivity.class);
			//跳转并返回处理结果
			activity.startActivityForResult(cityListIntent, 0);

			break;

		case 4:
			//设置生日
			activity.showDatePickerDialog();
		}
	}

}
