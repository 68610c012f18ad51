/*
 * Runs the splash screen. onCreate records device details and screen size in AppConfig, sets up a
 * lasting udid, starts LoginThread when a passport is stored, prepares the database, copies music
 * and posts StartupRunnable after two seconds. showGuideOrNext shows GuideMainActivity on first
 * launch; when the guide returns RESULT_FIRST_USER the flag is cleared. navigateNext then opens
 * the main screen if a pregnancy record exists, or the date setup screen if not.
 */
package com.sohu.yundian.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.a.a.a;
import com.sohu.yundian.R;
import com.sohu.yundian.activity.app.ActivityStackManager;
import com.sohu.yundian.activity.guide.GuideMainActivity;
import com.sohu.yundian.config.AppConfig;
import com.sohu.yundian.config.ImageState;
import com.sohu.yundian.database.DatabaseLoader;
import com.sohu.yundian.database.InfoDao;
import com.sohu.yundian.database.YundianDbHelper;
import com.sohu.yundian.model.DateItem;
import com.sohu.yundian.share.Md5Util;
import com.sohu.yundian.share.MusicCopier;
import com.sohu.yundian.share.WeekCalculator;

import java.io.IOException;
import java.net.URLEncoder;

public class StartupActivity extends BaseActivity {
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
										  Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_FIRST_USER and RESULT_CANCELED for request 0 are acted on; any other result
		// is ignored.
		switch(resultCode) {
		
		case RESULT_FIRST_USER:
			switch (requestCode) {
			case 0:
				SharedPreferences sharedPreferences = getSharedPreferences("appShow", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				// Writing 0 makes showGuideOrNext skip the guide on later launches, since it only
				// shows the guide while the value is 1.
				editor.putInt("ifFirst", 0);
				editor.commit();//提交数据
				navigateNext();
				break;
			default:
				break;
			}
			break;
		case RESULT_CANCELED:
			// Back on the guide closes the app instead of leaving the splash stuck.
			if (requestCode == 0) {
				finish();
			}
			break;
		default:
			break;
		}
	}
	
	Context context = this;
	Handler handler;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		a.c(StartupActivity.this);
		final TelephonyManager tm=(TelephonyManager)getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
		final SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
		
		// A null device id becomes "", so the random fallback below runs for it as for an empty id.
		String uuid = "";
		try {
			uuid = tm.getDeviceId() == null ? "" : tm.getDeviceId();
			// String concatenation with a null number stores the text "null".
			AppConfig.phoneNumber = "" + tm.getLine1Number();
		} catch (SecurityException e) {
			// Android 10+ keeps the device id and number from ordinary apps: use the random key.
		}
		String customName = Build.BRAND + "-" + Build.MODEL;
		try {
			// URL-encoding turns spaces in brand or model into '+'; if it fails, the raw text is
			// kept.
			customName = URLEncoder.encode(customName, "utf-8");
		} catch (Exception e) {
		}
		AppConfig.deviceModel = customName;
		// Once a key is stored under "uuid", it is reused and the device id is no longer
		// consulted, so udid stays the same across launches.
		String secKey = p.getString("uuid", "");
		if(secKey.equals("")){
			if(uuid.equals(""))
			{
				// Each pass appends one digit from 0 to 9, which gives 30 digits to hash.
				for (int i=0;i<30;i++)
					uuid += (int)(Math.random()*10);
			}
			AppConfig.udid = Md5Util.md5(uuid);
			SharedPreferences.Editor editor = p.edit();
			editor.putString("uuid",AppConfig.udid);
			editor.commit();
		}else {
			AppConfig.udid = secKey;
		}
		DisplayMetrics dm = new DisplayMetrics();
		// Width and height come in pixels from the default display.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		AppConfig.screenWidth = dm.widthPixels;
		AppConfig.screenHeight = dm.heightPixels;
		
		handler = new StartupHandler(this);
		SharedPreferences userInfo = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		String passport = null;
		if(userInfo != null){
			passport = userInfo.getString("passport", null);
			if (passport != null) {
				// The client id is a fixed prefix followed by the udid; the stored token, or "" if
				// none, goes with it to LoginThread.
				String clientId = "02ffff10820001" + AppConfig.udid;
				String accessToken = userInfo.getString("token", "");
				LoginThread loginThread = new LoginThread(this, clientId, accessToken);
				loginThread.start();
			}
		}
		YundianDbHelper dbHelper=new YundianDbHelper(context);
		// dbMode is 0 when checkAndCopy succeeds and 1 when it throws and DatabaseLoader opens the
		// database instead.
		try {
			AppConfig.dbMode = 0;
			dbHelper.checkAndCopy();
		} catch (IOException e) {
			AppConfig.dbMode = 1;
			DatabaseLoader dbLoader=new DatabaseLoader(context);
			dbLoader.openDatabase();
			dbLoader.close();
		}
		MusicCopier.copyMusicToSdCard(StartupActivity.this);
		
		// A Handler created here is bound to the main thread's looper, so StartupRunnable runs on
		// the main thread after 2000 ms.
		new Handler ().postDelayed (new StartupRunnable(this), 2000);
	
	}

	/**
	 * A static entry point that lets code outside the instance resume startup by calling
	 * showGuideOrNext.
	 */
	static void continueStartup(StartupActivity a) {
		a.showGuideOrNext();
	}

	// 首次启动时先显示引导页,否则直接进入下一页
	private void showGuideOrNext() {
		SharedPreferences appShow = context.getSharedPreferences("appShow", Context.MODE_PRIVATE);
		// A missing "ifFirst" value counts as 1, so a fresh install shows the guide.
		if (appShow != null && appShow.getInt("ifFirst", 1) != 1) {
			navigateNext();
		} else {
			Intent intent = new Intent(StartupActivity.this, GuideMainActivity.class);
			// Request code 0 is the one onActivityResult checks for the guide.
			startActivityForResult(intent, 0);
		}
	}
	
	final void navigateNext() {
		InfoDao infoDao = new InfoDao();
		DateItem pregnancyInfo = infoDao.getYunqi(StartupActivity.this);

		if (pregnancyInfo != null) {
			// The stored due date is copied into ImageState before the main screen starts; the
			// week extra is the calculator's result plus one.
			ImageState.dueDate = pregnancyInfo.getDate();
			Intent intent = new Intent(StartupActivity.this, FirstMainActivity.class);
			intent.putExtra("weekNumber", WeekCalculator.getPregnancyWeek() + 1);
			startActivity(intent);
		} else {
			// No stored record means no due date is known yet, so the user is sent to set one.
			startActivity(new Intent(StartupActivity.this, SetExpectedDateActivity.class));
		}
		ActivityStackManager.getInstance();
		ActivityStackManager.finishTop();
	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		
		super.onResume();
	}
}
