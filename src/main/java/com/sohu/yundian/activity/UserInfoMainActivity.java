/*
 * Shows a list screen with a back button and loads its data on a background UserInfoDataThread.
 * autoLogin records whether the userinfo preferences hold a passport. handleUpdateInfo compares
 * the running version with an UpdateInfo, then offers an update, forces one or reports being
 * current; startUpdateCheck runs UserInfoLoadThread for that check. onActivityResult refreshes
 * single rows or re-runs checkLogin when child screens finish, and saves a returned authorization
 * token.
 */
package com.sohu.yundian.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.a.a.a;
import com.sohu.yundian.R;
import com.sohu.yundian.activity.adapter.AppGridAdapter;
import com.sohu.yundian.config.AppConfig;
import com.sohu.yundian.database.CollectDao;
import com.sohu.yundian.model.AppItem;
import com.sohu.yundian.model.UpdateInfo;
import com.sohu.yundian.service.UpdateService;
import com.sohu.yundian.share.tencent.OAuthParams;
import com.sohu.yundian.share.tencent.TokenKeeper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserInfoMainActivity extends BaseActivity implements OnClickListener {
	ListView listView;
	AppGridAdapter adapter;
	/**
	 * A raw list of rows. onActivityResult casts index 3 to AppItem, so at least four AppItems
	 * must be present by then.
	 */
	List items;
	Context context = this;
	UpdateInfo userInfo;
	// Handler
	Handler startHandler;
	Handler updateHandler;
	private CollectDao dbHelper;
	/**
	 * Starts as true. checkLogin only ever clears it, and result code 5 sets it back before
	 * re-checking.
	 */
	Boolean autoLogin = true;
	private Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grid_main);
		backButton = (Button) findViewById(R.id.backButton);
		listView = (ListView) findViewById(R.id.grid_listview);
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(new UserInfoItemClickListener(this));
		items = new ArrayList();
		dbHelper = new CollectDao();
		checkLogin();
	}

	void checkLogin() {
		SharedPreferences userInfo = getSharedPreferences("userinfo", Context.MODE_PRIVATE);

		// A missing passport marks the user as logged out, while a present one leaves autoLogin as
		// it was.
		if (userInfo == null || userInfo.getString("passport", null) == null) {
			autoLogin = false;
		}
		// A no-argument Handler binds to the calling thread's Looper, so checkLogin must run on
		// the UI thread. Each call creates a new handler and starts another load.
		startHandler = new UserInfoListHandler(this);
		UserInfoDataThread dataLoadThread = new UserInfoDataThread(this);
		dataLoadThread.start();
	}

	static void handleUpdateInfo(UserInfoMainActivity activity, UpdateInfo info) {
		// 版本号换算成 主版本*100 + 次版本*10 + 修订号 后比较
		String[] currentParts = AppConfig.versionName.split("\\.");
		// Version 2.3.1 scores 2*100+3*10+1 = 231 and 2.4 scores 240, so an update is offered.
		// More than three parts scores 0, and a non-numeric part makes parseInt throw
		// NumberFormatException.
		String[] latestParts = info.getVersion().split("\\.");
		int current;
		if (currentParts.length == 1) {
			current = Integer.parseInt(currentParts[0]) * 100;
		} else if (currentParts.length == 2) {
			current = Integer.parseInt(currentParts[0]) * 100 + Integer.parseInt(currentParts[1]) * 10;
		} else if (currentParts.length == 3) {
			current = Integer.parseInt(currentParts[0]) * 100 + Integer.parseInt(currentParts[1]) * 10
					+ Integer.parseInt(currentParts[2]);
		} else {
			current = 0;
		}
		int latest;
		if (latestParts.length == 1) {
			latest = Integer.parseInt(latestParts[0]) * 100;
		} else if (latestParts.length == 2) {
			latest = Integer.parseInt(latestParts[0]) * 100 + Integer.parseInt(latestParts[1]) * 10;
		} else if (latestParts.length == 3) {
			latest = Integer.parseInt(latestParts[0]) * 100 + Integer.parseInt(latestParts[1]) * 10
					+ Integer.parseInt(latestParts[2]);
		} else {
			latest = 0;
		}

		if (current < latest) {
			new AlertDialog.Builder(activity).setTitle("系统更新").setMessage(info.getUpdateMsg())
					.setPositiveButton("确定", new UpdateDownloadListener(activity, info))
					.setNegativeButton("取消", new DialogDismissListener(activity)).create().show();
		} else if (info.getErrorCode().equals("99")) {
			// When the latest version is not newer, error code 99 still forces an update, starting
			// UpdateService directly without asking as long as the URL is non-empty.
			AppConfig.forceUpdate = true;
			if (!info.getUpdateUrl().equals("")) {
				AppConfig.updatePath = info.getUpdateUrl();
				Intent intent = new Intent(activity.context, UpdateService.class);
				intent.putExtra("titleId", R.string.app_name);
				activity.startService(intent);
			}
		} else {
			Toast.makeText(activity.context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
			// In the remaining case, a leftover APK named after the app is deleted from
			// AppConfig.updatePath.
			File file = new File(AppConfig.updatePath,
					activity.getResources().getString(R.string.app_name) + ".apk");
			if (file.exists()) {
				file.delete();
			}
		}
	}

	static void startUpdateCheck(UserInfoMainActivity activity) {
		new UserInfoLoadThread(activity).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 1) {
			switch (requestCode) {
			case 2:
				// Request 2 with result 1 refreshes row 3 with the current count from CollectDao.
				AppItem item = (AppItem) items.get(3);
				item.setValue(String.valueOf(dbHelper.count(context)));
				adapter.notifyDataSetChanged();
				break;
			case 4:
				checkLogin();
				break;

			case 5:
				this.autoLogin = true;
				checkLogin();
				break;
			default:
				break;
			}
		}
		else if (requestCode == 2 && resultCode == 2) {
			// Request 2 with result 2 carries an OAuthParams under the key oauth. Only status 0 is
			// saved through TokenKeeper before the list redraws.
			Bundle bundle = data.getExtras();
			OAuthParams accessToken = (OAuthParams) bundle
					.getSerializable("oauth");

			if (accessToken.getStatus() == 0) {// 授权成功
				TokenKeeper.saveToken(context, accessToken);
				adapter.notifyDataSetChanged();					
			}

		}
		return;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		a.a(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		a.b(this);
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
