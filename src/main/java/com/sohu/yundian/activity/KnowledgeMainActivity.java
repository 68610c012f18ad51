/*
 * Shows the knowledge categories as a two-level expandable list whose rows are loaded on a
 * background thread. Child, group-click and group-collapse events are handed to listener classes
 * that receive this activity. The header color comes from the "avatar" preferences and is
 * reapplied on resume whenever MainActivity.themeChanged is 1. Analytics pause and resume calls
 * are paired with the activity lifecycle.
 */
package com.sohu.yundian.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.analytics.stat.StatAgent;
import com.sohu.yundian.R;
import com.sohu.yundian.activity.adapter.GroupedListAdapter;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeMainActivity extends BaseActivity implements
		OnClickListener {

	/**
	 * 有下级目录的知识分类
	 */
	ExpandableListView listView;

	/**
	 * 二级ＡＤＡＰＴＥＲ
	 */
	GroupedListAdapter adapter;
	/**
	 * Both lists start empty in onCreate.
	 */
	List groups, children;

	Handler handler;
	Context context = this;
	int pendingGroup;
	String currentKey = "";
	int position, selectedId = -1;
	Intent launchIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.knowledge_main);
		applyTheme();
		listView = (ExpandableListView) findViewById(R.id.knowledgeListView);
		// Passing null removes the default expand arrow from group rows.
		listView.setGroupIndicator(null);
		listView.setOnChildClickListener(new KnowledgeChildClickListener(this));
		listView.setOnGroupCollapseListener(new KnowledgeGroupCollapseListener(this));
		listView.setOnGroupClickListener(new KnowledgeGroupClickListener(this));
		groups = new ArrayList();
		children = new ArrayList();
		// The handler is created before the loader thread starts, so it already exists by the time
		// the thread can reach it.
		handler = new KnowledgeHandler(this);		
		new KnowledgeLoadThread(this).start();		
	}
	@Override
		protected void onDestroy() {
			super.onDestroy();
		}
	@Override
	protected void onPause() {
		super.onPause();
		// StatAgent.onPause here pairs with StatAgent.onResume in onResume.
		StatAgent.onPause(this);
	}
	@Override
		protected void onRestart() {
			super.onRestart();
		}

	@Override
	protected void onResume() {
		super.onResume();
		StatAgent.onResume(this);
		if (MainActivity.themeChanged == 1) {
			applyTheme();
		}
	}
	@Override
		protected void onStart() {
			super.onStart();
		}
	@Override
		protected void onStop() {
			super.onStop();
		}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.btnKnowledgeBack:
			this.finish();
			break;
		}
	}
	/**
	 * Same color mapping as the tab host, applied to topLayout; color 1 to 6 picks its resource, a
	 * missing key gives bluebg, and any other value leaves the background unchanged.
	 */
	private void applyTheme() {
		SharedPreferences info = getSharedPreferences("avatar", MODE_PRIVATE);
		RelativeLayout bLatest = (RelativeLayout) findViewById(R.id.topLayout);
		Log.v("know", String.valueOf(info.getInt("color",-1)));
		if (info != null&&info.getInt("color",-1)!=-1) {
			if(info.getInt("color",-1) ==1){
				bLatest.setBackgroundColor(this.getResources().getColor(R.color.bluebg));
			}else if(info.getInt("color",-1) ==2){
				bLatest.setBackgroundColor(this.getResources().getColor(R.color.yellowbg));
			}else if(info.getInt("color",-1) ==3){
				bLatest.setBackgroundColor(this.getResources().getColor(R.color.brownbg));
			}else if(info.getInt("color",-1) ==4){
				bLatest.setBackgroundColor(this.getResources().getColor(R.color.greybg));
			}else if(info.getInt("color",-1) ==5){
				bLatest.setBackgroundColor(this.getResources().getColor(R.color.purplebg));
			}else if(info.getInt("color",-1) ==6){
				bLatest.setBackgroundColor(this.getResources().getColor(R.color.redbg));
			}
		}else{
			bLatest.setBackgroundColor(this.getResources().getColor(R.color.bluebg));
		}
	}
}
