/*
 * Hosts four tabs (MainActivity, BlogMainActivity, KnowledgeMainActivity, ClubMainActivity) and
 * switches them with its own four buttons instead of the stock indicators. Each button selects its
 * tab by tag and swaps the on/off drawables, so only one button shows as active. The bottom bar
 * takes its color from the "color" value in the "avatar" preferences; it is applied in onCreate
 * and again on resume whenever MainActivity.themeChanged is 1.
 */
package com.sohu.yundian.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.blog.BlogMainActivity;
import com.sohu.yundian.activity.club.ClubMainActivity;

public class FirstMainActivity extends TabActivity implements OnClickListener {
	private TabHost tabHost;
	private Button tabButton1;
	private Button tabButton2;
	private Button tabButton3;
	private Button tabButton4;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.popupmenu) ; 

		tabHost = getTabHost();
		TabHost.TabSpec spec;
		Intent intent;

		intent = new Intent().setClass(this, MainActivity.class);
		// Each tag string must match the one passed to setCurrentTabByTag in onClick; a mismatch
		// selects no tab.
		spec = tabHost.newTabSpec("孕情").setIndicator("孕情").setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, BlogMainActivity.class);
		spec = tabHost.newTabSpec("我的日记").setIndicator("我的日记").setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, KnowledgeMainActivity.class);
		spec = tabHost.newTabSpec("知识").setIndicator("知识").setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, ClubMainActivity.class);
		spec = tabHost.newTabSpec("论坛").setIndicator("论坛").setContent(intent);
		tabHost.addTab(spec);

		tabHost.setCurrentTab(0);

		tabButton1 = (Button) findViewById(R.id.tabButton1);
		tabButton2 = (Button) findViewById(R.id.tabButton2);
		tabButton3 = (Button) findViewById(R.id.tabButton3);
		tabButton4 = (Button) findViewById(R.id.tabButton4);
		tabButton1.setOnClickListener(this);
		tabButton2.setOnClickListener(this);
		tabButton3.setOnClickListener(this);
		tabButton4.setOnClickListener(this);

		applyTheme();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tabButton1:
			tabHost.setCurrentTabByTag("孕情");
			// The selected button gets its "_on" drawable and the other three get "_off", keeping
			// exactly one marked.
			tabButton1.setBackgroundResource(R.drawable.yunqing_on);
			tabButton2.setBackgroundResource(R.drawable.rizhi_off);
			tabButton3.setBackgroundResource(R.drawable.zhishi_off);
			tabButton4.setBackgroundResource(R.drawable.bbs_off);
			break;
		case R.id.tabButton2:
			tabHost.setCurrentTabByTag("我的日记");
			tabButton2.setBackgroundResource(R.drawable.rizhi_on);
			tabButton1.setBackgroundResource(R.drawable.yunqing_off);
			tabButton3.setBackgroundResource(R.drawable.zhishi_off);
			tabButton4.setBackgroundResource(R.drawable.bbs_off);
			break;
		case R.id.tabButton3:
			tabHost.setCurrentTabByTag("知识");
			tabButton3.setBackgroundResource(R.drawable.zhishi_on);
			tabButton1.setBackgroundResource(R.drawable.yunqing_off);
			tabButton2.setBackgroundResource(R.drawable.rizhi_off);
			tabButton4.setBackgroundResource(R.drawable.bbs_off);
			break;
		case R.id.tabButton4:
			tabHost.setCurrentTabByTag("论坛");
			tabButton4.setBackgroundResource(R.drawable.bbs_on);
			tabButton1.setBackgroundResource(R.drawable.yunqing_off);
			tabButton2.setBackgroundResource(R.drawable.rizhi_off);
			tabButton3.setBackgroundResource(R.drawable.zhishi_off);
			break;
		}
	}
	
	/**
	 * Maps color 1 to 6 onto six color resources and falls back to bluebg when the key is missing.
	 * Any other stored value, for example 7, leaves the background as it was.
	 */
	private void applyTheme() {
		SharedPreferences info = getSharedPreferences("avatar", MODE_PRIVATE);
		LinearLayout bLatest = (LinearLayout) findViewById(R.id.linearLayout);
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

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is read but not reset here, so every screen that checks it keeps reapplying the
		// colors until ChangeTopImgActivity sets it to 0 again.
		if (MainActivity.themeChanged == 1) {
			applyTheme();
		}
	}

}
