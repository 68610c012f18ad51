/*
 * Home tab. onCreate works out the current week, limited to 1-40, and reads that week's tips and a
 * random recipe from the local database. It builds YunQingListAdapter from them and an initially
 * empty diary list, then creates the two handlers and starts MainLoadThread and DataLoadThread.
 * The title and the choice button open a 1-40 week popup. Results from writing a diary (request 2)
 * or changing the header image (request 3) reload data. The static handleUpdateInfo decides what
 * an update check leads to.
 */
package com.sohu.yundian.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sohu.yundian.activity.adapter.YunQingListAdapter;
import com.sohu.yundian.config.AppConfig;
import com.sohu.yundian.database.InfoDao;
import com.sohu.yundian.database.MenuDao;
import com.sohu.yundian.model.ArticleItem;
import com.sohu.yundian.model.LinkItem;
import com.sohu.yundian.model.UpdateInfo;
import com.sohu.yundian.service.UpdateService;
import com.sohu.yundian.share.WeekCalculator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 孕情 (tab 1, home): the chosen week's tips, the recipe of the day and recommended diaries.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

	/** 1 after the header image/colour changed (ChangeTopImgActivity); the tabs re-theme on resume. */
	public static int themeChanged = 0;

	UpdateInfo updateInfo;
	Handler updateHandler;
	Handler handler;
	/**
	 * Shared with the loading side: MainBlogHandler hands this list to the adapter on message 1.
	 * It starts empty, so at first the list shows only the tips and the recipe.
	 */
	List blogs = new ArrayList();
	/** The week whose recommended diaries are loaded (SHAppContext.loadHomeBlogs). */
	int homeWeek;
	YunQingListAdapter adapter;
	YunQingListAdapter weekAdapter;
	PopupWindow weekPopup;
	/** Zero-based index of the week shown (week = selectedWeek + 1). */
	int selectedWeek;
	LinkItem randomMenu;
	ArticleItem weekInfo;
	List infoList = new ArrayList();
	TextView titleText;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_main);

		// The week is computed once and used for the tips, the adapter and homeWeek. For example,
		// a pregnancy week of 0 gives week 1 and selectedWeek 0.
		int week = currentWeek();
		selectedWeek = week - 1;
		homeWeek = week;
		weekInfo = InfoDao.getWeekInfo(context, week);
		fillInfoList();
		randomMenu = MenuDao.getRandom(context);

		adapter = new YunQingListAdapter(this, randomMenu, infoList, blogs, week);
		// weekAdapter is the same object as adapter, so a change through either one shows in the
		// visible list.
		weekAdapter = adapter;
		listView = (ListView) findViewById(R.id.main_list_view);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MainBlogItemClickListener(this));

		titleText = (TextView) findViewById(R.id.main_title_link);
		titleText.setOnClickListener(this);
		((Button) findViewById(R.id.main_choice_btn)).setOnClickListener(this);
		((Button) findViewById(R.id.main_userinfo_btn)).setOnClickListener(this);
		((Button) findViewById(R.id.main_tools_btn)).setOnClickListener(this);
		resetTitleText();

		// Both handlers are created on the UI thread before the threads start, so anything those
		// threads post lands on handlers that already exist.
		handler = new MainBlogHandler(this);
		updateHandler = new MainDataHandler(this);
		new MainLoadThread(this).start();
		new DataLoadThread(this).start();
	}

	/** 当前孕周, week 0 shown as 1 and weeks past 40 as 40. */
	static int currentWeek() {
		// Example: a computed week of -2 becomes 1, 23 stays 23 and 45 becomes 40, matching the 40
		// entries of the week popup.
		int week = WeekCalculator.getPregnancyWeek();
		if (week < 1) {
			week = 1;
		} else if (week > 40) {
			week = 40;
		}
		return week;
	}

	private void fillInfoList() {
		infoList.clear();
		// With no tips for the week the list stays empty rather than holding nulls.
		if (weekInfo != null) {
			infoList.add(weekInfo.getAuthor());
			infoList.add(weekInfo.getContent());
			infoList.add(weekInfo.getTitle());
			infoList.add(weekInfo.getDate());
			infoList.add(weekInfo.getUrl());
		}
	}

	/** 标题显示当前孕周 */
	public void resetTitleText() {
		// The title uses the real current week, not selectedWeek, so picking another week in the
		// popup does not change it here.
		titleText.setText("怀孕第" + currentWeek() + "周");
	}

	/** Called after "back to this week" (RefreshClickListener). */
	public void refreshWeek() {
		// Puts the choice back on the current week, zero-based, so week 12 gives selectedWeek 11.
		selectedWeek = currentWeek() - 1;
		resetTitleText();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_userinfo_btn:
			startActivity(new Intent(context, UserInfoMainActivity.class));
			break;
		case R.id.main_tools_btn:
			startActivity(new Intent(context, ToolsMainActivity.class));
			break;
		case R.id.main_title_link:
		case R.id.main_choice_btn:
			showWeekPopup(v);
			break;
		default:
			break;
		}
	}

	/** 选择孕周 (1-40) */
	private void showWeekPopup(View anchor) {
		// The popup is built on first use and then reused, so its 40 entries are created only
		// once.
		if (weekPopup == null) {
			View view = getLayoutInflater().inflate(R.layout.home_week_popup, null);
			ListView weekList = (ListView) view.findViewById(R.id.mode_pop_list);
			List<String> weeks = new ArrayList<String>();
			for (int i = 1; i <= 40; i++) {
				weeks.add("怀孕第" + i + "周");
			}
			weekList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, weeks));
			weekList.setOnItemClickListener(new MainWeekItemClickListener(this));
			// The focusable popup, its background drawable and the outside-touchable flag let a
			// touch outside the popup dismiss it.
			weekPopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			weekPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
			weekPopup.setOutsideTouchable(true);
		}
		// Tapping either anchor again while the popup shows closes it.
		if (weekPopup.isShowing()) {
			weekPopup.dismiss();
		} else {
			weekPopup.showAsDropDown(anchor);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, so a diary that was not saved triggers no reload.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == 2) {
			// 写完日记, 重新加载日记
			new MainLoadThread(this).start();
		} else if (requestCode == 3) {
			// 换了头图
			adapter.notifyDataSetChanged();
			// The list is redrawn at once, and MainAvatarThread is then started with this screen.
			new MainAvatarThread(this).start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// themeChanged is static, so a change made on another screen is seen here. This method
		// does not reset it.
		if (themeChanged == 1) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Same check as UserInfoMainActivity.handleUpdateInfo, for the automatic check on start: a
	 * newer version offers the dialog, code "99" forces the download, else a leftover apk goes.
	 */
	static void handleUpdateInfo(MainActivity activity, UpdateInfo info) {
		// Example: installed "1.2.3" gives 123 and a server "1.3.0" gives 130, so the dialog is
		// offered. Equal or lower values fall through to the code "99" check and the cleanup.
		int current = versionValue(AppConfig.versionName);
		int latest = versionValue(info.getVersion());
		if (current < latest) {
			new AlertDialog.Builder(activity).setTitle("系统更新").setMessage(info.getUpdateMsg())
					.setPositiveButton("确定", new UpdateConfirmListener(activity, info))
					.setNegativeButton("取消", new MainDialogDismissListener(activity)).create().show();
		} else if ("99".equals(info.getErrorCode())) {
			// forceUpdate is set before the URL check. The service starts only with a non-empty
			// URL, which also becomes AppConfig.updatePath.
			AppConfig.forceUpdate = true;
			if (!info.getUpdateUrl().equals("")) {
				AppConfig.updatePath = info.getUpdateUrl();
				Intent intent = new Intent(activity.context, UpdateService.class);
				intent.putExtra("titleId", R.string.app_name);
				activity.startService(intent);
			}
		} else {
			// With no update pending, an apk named after the app is deleted from the update
			// directory.
			File file = new File(AppConfig.updatePath, activity.getResources().getString(R.string.app_name) + ".apk");
			if (file.exists()) {
				file.delete();
			}
		}
	}

	/** "a.b.c" as a*100 + b*10 + c */
	private static int versionValue(String version) {
		String[] parts = version.split("\\.");
		int value = 0;
		int[] weights = { 100, 10, 1 };
		if (parts.length > 3) {
			return 0;
		}
		for (int i = 0; i < parts.length; i++) {
			value += Integer.parseInt(parts[i]) * weights[i];
		}
		return value;
	}
}
