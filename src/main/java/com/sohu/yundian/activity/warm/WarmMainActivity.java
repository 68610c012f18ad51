/*
 * Shows the reminders from WarmDao.getAll in a list and reloads them in every onResume, so a
 * reminder added in AddWarmActivity appears on return. Clicks and long presses go to
 * WarmItemClickListener and WarmItemLongClickListener. showDeleteDialog builds the confirmation
 * dialog, whose OK button carries a DeleteWarmListener with the reminder id and list position, and
 * whose cancel button carries a DialogCancelListener.
 */
package com.sohu.yundian.activity.warm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.sohu.yundian.activity.BaseActivity;
import com.sohu.yundian.activity.R;
import com.sohu.yundian.activity.adapter.SlotAdapter;
import com.sohu.yundian.database.WarmDao;

import java.util.List;

/**
 * 提醒列表: the reminders of sh_warm (WarmDao, SelectableItem rows in SlotAdapter); add opens
 * AddWarmActivity, a long press offers deletion.
 */
public class WarmMainActivity extends BaseActivity implements View.OnClickListener {

	Context context = this;
	List warmList;
	SlotAdapter adapter;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.warm_main);
		((Button) findViewById(R.id.warm_return_btn)).setOnClickListener(this);
		((Button) findViewById(R.id.warm_add_btn)).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.warm_list_view);
		// The empty view replaces the list whenever the adapter has no rows.
		listView.setEmptyView(findViewById(R.id.warm_none_text));
		listView.setOnItemClickListener(new WarmItemClickListener(this));
		listView.setOnItemLongClickListener(new WarmItemLongClickListener(this));
	}

	/** 每次回到列表时重新读取(添加提醒之后) */
	@Override
	protected void onResume() {
		super.onResume();
		warmList = WarmDao.getAll(context);
		// The first resume creates the adapter; later resumes hand it the new list and notify it,
		// so the list view keeps the same adapter.
		if (adapter == null) {
			adapter = new SlotAdapter(context, warmList);
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(warmList);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.warm_return_btn:
			finish();
			break;
		case R.id.warm_add_btn:
			startActivity(new Intent(context, AddWarmActivity.class));
			break;
		default:
			break;
		}
	}

	/** 删除提醒确认 */
	static void showDeleteDialog(WarmMainActivity activity, int position, int warmId) {
		// The method is static and takes the activity explicitly, so the item listeners can call
		// it with the activity they hold.
		new AlertDialog.Builder(activity).setTitle(R.string.warm_delete_title)
				.setMessage(R.string.warm_delete_text)
				.setPositiveButton(R.string.base_sure_text, new DeleteWarmListener(activity, warmId, position))
				.setNegativeButton(R.string.base_cancel_text, new DialogCancelListener(activity))
				.create().show();
	}
}
