/*
 * Shows saved favorites from the sh_collect table for one type at a time, newest first, with an
 * image shown when the list is empty. A drop-down popup lists four favorite categories. Row
 * clicks, long clicks and menu picks are handed to separate listener classes that receive this
 * activity. When a started screen returns result code 1 with a "position" extra, that row is
 * removed locally and result 1 is passed on to this activity's caller.
 */
package com.sohu.yundian.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.adapter.PairListAdapter;
import com.sohu.yundian.activity.adapter.SelectableListAdapter;
import com.sohu.yundian.config.AppConfig;
import com.sohu.yundian.database.CollectDao;
import com.sohu.yundian.database.YundianDbHelper;
import com.sohu.yundian.model.Place;

import java.util.ArrayList;
import java.util.List;

public class CollectMainActivity extends BaseActivity implements OnClickListener {
	private Button backButton;
	private ListView listView;	
	Context context = this;
	/**
	 * 收藏分类浮层
	 */
	PopupWindow typePopup;
	private View popupView;
	private SelectableListAdapter typeAdapter;
	/**
	 * Category labels shown in the popup; the row highlighted in it follows typeIndex.
	 */
	private ArrayList typeNames;
	private ListView popupList;

	PairListAdapter adapter;
	/**
	 * Rows now on screen; loadItems replaces this list, and removeItem removes from it by index.
	 */
	List items;
	CollectDao dbHelper;
	int typeIndex = 0;
	Button moreButton ; 
	ImageView emptyView;

	/**
	 * Reads every row of the given type, ordered by datetime descending, and copies title, content
	 * and nickname into the Place name, url and description. The cursor and database are closed
	 * before the adapter is built. A fresh adapter is set on each call, and the empty image shows
	 * only when the query returns no rows.
	 */
	final void loadItems(int type) {
		CollectDao dao = dbHelper;
		List tmp = new ArrayList();
		SQLiteDatabase db = YundianDbHelper.open2(context, 0);
		Cursor cursor = db.rawQuery("select _id,title,content,nickname,datetime,collect_id from sh_collect where type = ? order by datetime desc",
				new String[]{String.valueOf(type)});
		while (cursor.moveToNext()) {
			Place item = new Place();
			item.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			item.setName(cursor.getString(cursor.getColumnIndex("title")));
			item.setUrl(cursor.getString(cursor.getColumnIndex("content")));
			item.setDescription(cursor.getString(cursor.getColumnIndex("nickname")));
			item.setDatetime(cursor.getString(cursor.getColumnIndex("datetime")));
			item.setType(type);
			item.setCollectId(cursor.getString(cursor.getColumnIndex("collect_id")));
			tmp.add(item);
		}
		cursor.close();
		db.close();
		items = tmp;
		if (items.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		}else {
			emptyView.setVisibility(View.INVISIBLE);
		}
		adapter = new PairListAdapter(items, context);
		listView.setAdapter(adapter);
	}

	// 确认删除收藏的对话框
	void deleteCollect(int position, int itemId, String collectId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("是否删除收藏?");
		// The positive-button listener receives both ids and the list position, so the row can be
		// deleted from storage and also from the list.
		builder.setPositiveButton("确定", new CollectDeleteListener(this, itemId, collectId, position));
		builder.setNegativeButton("取消", new CollectDeleteCancelListener(this));
		builder.create().show();
	}

	/**
	 * The position must be a valid index into items, or List.remove(int) throws. Result code 1
	 * tells the caller that a favorite was removed.
	 */
	private void removeItem(int position) {
		items.remove(position);
		if (items.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		}else {
			emptyView.setVisibility(View.INVISIBLE);
		}
		adapter.notifyDataSetChanged();
		this.setResult(1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than 1 are ignored. For code 1 the data must carry extras with "position",
		// or the getExtras chain throws.
		if (resultCode == 1) {
			Bundle extras = data.getExtras();
			int position = extras.getInt("position");
			// Request codes 1 to 4 all remove the returned position the same way.
			switch (requestCode) {
			case 1:		
				this.removeItem(position);

				break;
			case 2:
				this.removeItem(position);
				break;
			case 3:
				this.removeItem(position);
				break;
			case 4:
				this.removeItem(position);
				break;
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack: // 返回
			this.finish();
			break;
			case R.id.btnMore: // 更多
				// The popup is built once. Later opens only resync the highlighted row to
				// typeIndex. Width is screenWidth/1.8, e.g. 720 → 400.
				if (typePopup == null) {
					popupView = LayoutInflater.from(this).inflate(R.layout.collect_list_dialog,null);
					popupList = (ListView) popupView.findViewById(R.id.tag_list_dialog);
					typeNames = new ArrayList();
					typeNames.add("我的收藏-日记");
					typeNames.add("我的收藏-论坛");
					typeNames.add("我的收藏-菜谱");
					typeNames.add("我的收藏-百科");
					typeAdapter = new SelectableListAdapter(this, typeNames, typeIndex);
					popupList.setAdapter(typeAdapter);
					typePopup = new PopupWindow(popupView, (int) (AppConfig.screenWidth/(1.8)), 250);	
				} else {
					typeAdapter.setSelectedIndex(typeIndex);
					typeAdapter.notifyDataSetChanged();
				}
				// A background drawable together with focusable lets the popup close on an outside
				// touch or the back key.
				typePopup.setBackgroundDrawable(new BitmapDrawable());
				typePopup.setFocusable(true);
				// The offset is screenWidth/16, e.g. 720 → 45.
				int offX = AppConfig.screenWidth/16;
				typePopup.showAsDropDown(v, offX, 0);
				
				// The item listener is set again on every open; it replaces the previous one
				// rather than adding another.
				popupList.setOnItemClickListener(new CollectMenuClickListener(this));
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.collect_main);
		dbHelper = new CollectDao();		
		moreButton = (Button)findViewById(R.id.btnMore);
		backButton = (Button) findViewById(R.id.btnBack);
		listView = (ListView) findViewById(R.id.listView);
		emptyView= (ImageView)findViewById(R.id.emptyView);
		backButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		listView.setOnItemLongClickListener(new CollectItemLongClickListener(this));
		listView.setOnItemClickListener(new CollectItemClickListener(this));
		// Type 1 is loaded first.
		loadItems(1);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
