/*
 * Confirm button of the delete-favorite dialog; removes one favorite from the database by type and
 * id, then from the list the adapter shows.
 */
package com.sohu.yundian.activity;

import android.content.DialogInterface;
import android.view.View;

/**
 * 删除数据库事件
 */
final class CollectDeleteListener implements DialogInterface.OnClickListener
{

	final CollectMainActivity activity;
	private final String collectId;
	private final int collectType;
	private final int position;

	/**
	 * position must still be the item's index in activity.items when the button is pressed, since
	 * it was captured when the dialog was built.
	 */
	CollectDeleteListener(CollectMainActivity activity, int collectType,
			String collectId, int position)
	{
		this.activity = activity;
		this.collectType = collectType;
		this.collectId = collectId;
		this.position = position;
	}


	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		//从数据库中删除
		activity.dbHelper.delete(activity.context,
				this.collectType, this.collectId);
		//从页面中删除
		activity.items.remove(this.position);
		//列表为空的时候显示空页面提示
		if (activity.items.size() == 0)
		{
			// The check runs after removal, so deleting the last favorite shows the empty view.
			activity.emptyView.setVisibility(View.VISIBLE);
		}
		else
		{
			activity.emptyView.setVisibility(View.INVISIBLE);
		}

		activity.adapter.notifyDataSetChanged();
		// Result code 1 is set so the screen that started this one receives it when this one
		// finishes.
		activity.setResult(1);
		dialog.dismiss();
	}
}
