/*
 * Long-press handler for favorites: reads the pressed Place's type and id and hands them with its
 * position to activity.deleteCollect.
 */
package com.sohu.yundian.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sohu.yundian.model.Place;

/**
 * item长时间单击事件
 */
final class CollectItemLongClickListener implements AdapterView.OnItemLongClickListener
{

	final CollectMainActivity activity;

	CollectItemLongClickListener(CollectMainActivity activity)
	{
		this.activity = activity;
	}


	/**
	 * Reads the item from the adapter, so the position passed on is the adapter's row index.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id)
	{
		//获取点击的item数据
		Place item = (Place) parent.getItemAtPosition(position);
		//获取当前点击的收藏类型
		int collectType = item.getType();
		//获取当前点击收藏的id
		String collectId = item.getCollectId();
		//删除数据
		activity.deleteCollect(position,
				collectType,
				collectId);

		//返回true了那么ItemClickListener就不能监听到了
		return true;
	}
}
