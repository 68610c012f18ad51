/*
 * Robolectric tests that drive the account screens end to end. Activities are started through Host
 * and user input is set directly on their views. Results are checked in shared preferences,
 * toasts, list rows and the profile stored by AppServer. Navigation is followed by reading the
 * next started Intent and launching its target, and activity results are handed back with
 * receiveResult. Work on worker threads is waited for with await, which keeps idling the main
 * looper.
 */
package com.sohu.yundian;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.sohu.yundian.activity.*;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.activity.blog.BlogMainActivity;
import com.sohu.yundian.activity.guide.GuideMainActivity;
import com.sohu.yundian.activity.userinfo.*;
import com.sohu.yundian.activity.warm.WarmMainActivity;
import com.sohu.yundian.config.*;
import com.sohu.yundian.database.*;
import com.sohu.yundian.model.*;
import com.sohu.yundian.server.AppServer;
import com.sohu.yundian.view.choicecity.ChoiceCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.BooleanSupplier;

/** Jobs 16-19, 22-26: account, settings, profile and city. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	/**
	 * Set by fresh(), so every test calls fresh() before any helper that reads preferences.
	 */
	private Application app;

	/** A fresh install whose due date is stored (settings is reached from home only). */
	private void fresh() throws Exception {
		app = Host.freshInstall();
		prefs().edit().clear().commit();
		new YundianDbHelper(app).checkAndCopy();
		DateItem due = new DateItem();
		// 100 days in milliseconds, 8,640,000,000, exceeds the int range, so the 100L keeps the
		// product in long arithmetic.
		due.setDate(new Date(System.currentTimeMillis() + 100L * 86400000));
		new InfoDao().saveYunqi(app, due);
		// The static copy is set from the stored value read back, so both agree.
		ImageState.dueDate = new InfoDao().getYunqi(app).getDate();
	}

	private SharedPreferences prefs() {
		return app.getSharedPreferences("userinfo", 0);
	}

	private Intent started() {
		return shadowOf(app).getNextStartedActivity();
	}

	/** Runs the main looper until a worker thread's answer has arrived. */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 500 polls 20 ms apart, about 10 s. Idling the looper runs whatever the worker
		// posted to the main thread, and the final assert fails the test on timeout.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static boolean toast(String text) {
		// Comparing from the expected text's side gives false, not an exception, when no toast has
		// been shown.
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	/** The texts of a list row as the adapter builds it. */
	private static String row(ListView list, int position) {
		return texts(list.getAdapter().getView(position, null, list));
	}

	private static String texts(View view) {
		// Views that are not VISIBLE contribute nothing, children included. Each TextView's text
		// ends with a newline, so startsWith("S\n") means the first text is exactly S.
		if (view.getVisibility() != View.VISIBLE) return "";
		String out = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out += texts(((ViewGroup) view).getChildAt(i));
		return out;
	}

	private static void tap(ListView list, int position) {
		// Builds a fresh row view through the adapter and clicks it with the position also as the
		// id, then idles so posted work runs.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	private static void confirm(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ListView list(Activity screen, int id) throws InterruptedException {
		ListView list = screen.findViewById(id);
		// Returns only once the screen has set an adapter, so rows can be counted and read.
		await(() -> list.getAdapter() != null);
		return list;
	}

	/**
	 * Fills account, password and nickname, ticks the register_xieyi_btn check box and clicks
	 * register; it does not wait for the answer.
	 */
	private static RegisterActivity register(Intent intent, String account) {
		RegisterActivity register = Host.launch(RegisterActivity.class, intent);
		type(register, R.id.register_sohuppedit, account);
		type(register, R.id.register_sohupwdedit, "pw123");
		type(register, R.id.register_nicknameedit, "小妈");
		((CheckBox) register.findViewById(R.id.register_xieyi_btn)).setChecked(true);
		register.findViewById(R.id.register_regbtn).performClick();
		return register;
	}

	/** Profile date row -> picker -> 1990-05-06. */
	private static void pickBirthday(ListView fields) {
		tap(fields, 4);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months count from 0, so 4 is May, giving 1990-05-06.
		date.updateDate(1990, 4, 6);
		confirm(date);
	}

	/** Jobs 16, 17, 19, 24, 25: register -> login -> profile (avatar, nickname, city, birthday) -> save -> logout. */
	@Test
	public void registerLoginEditProfileLogout() throws Exception {
		fresh();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		UserInfoMainActivity settings = Host.launch(UserInfoMainActivity.class, new Intent());
		ListView rows = list(settings, R.id.grid_listview);
		assertEquals(12, rows.getAdapter().getCount()); // 11 rows + separator, no logout row
		tap(rows, 0);
		Intent toLogin = started();
		LoginActivity login = Host.launch(LoginActivity.class, toLogin);

		login.findViewById(R.id.login_toregbtn).performClick();
		Intent toRegister = started();
		RegisterActivity register = register(toRegister, "mama01");
		await(register::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		// A second registration of the same account is refused: the screen stays open and a
		// refusal toast follows.
		assertFalse(register(toRegister, "mama01").isFinishing());
		await(() -> toast("该帐号已被注册"));

		type(login, R.id.login_sohuppedit, "mama01");
		type(login, R.id.login_sohupwdedit, "wrong");
		login.findViewById(R.id.login_loginbtn).performClick();
		await(() -> toast(app.getString(R.string.login_fail_text)));
		// A failed login must leave no passport stored.
		assertNull(prefs().getString("passport", null));
		// back from registration: logs in with the new account
		shadowOf(login).receiveResult(toRegister, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
		await(login::isFinishing);
		assertEquals("mama01", prefs().getString("passport", null));
		shadowOf(settings).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
		// Once logged in, the list gains a row: 13 rows, with the logout row at 12.
		await(() -> rows.getAdapter().getCount() == 13);
		assertTrue(row(rows, 12).contains("退出登录"));

		// header -> the user's profile
		tap(rows, 0);
		Intent toDetail = started();
		UserDetailMainActivity detail = Host.launch(UserDetailMainActivity.class, toDetail);
		ListView fields = list(detail, R.id.profileListView);
		assertTrue(row(fields, 1).contains("小妈"));

		tap(fields, 0); // avatar: gallery, then crop
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_item_layout)).getChildAt(2).performClick();
		Intent pick = started();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The gallery answer carries an image Uri; a crop is then expected to start, and it is
		// answered with a 150×150 bitmap in the data extra.
		shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = started();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(detail).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));

		tap(fields, 1);
		AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(input).getView()).setText("大妈");
		confirm(input);

		tap(fields, 3);
		Intent toCity = started();
		ChoiceCityActivity city = Host.launch(ChoiceCityActivity.class, toCity);
		ListView cities = city.findViewById(R.id.choice_city_list_view);
		View letters = city.findViewById(R.id.MyLetterListView01);
		// MotionEvent.obtain(downTime, eventTime, action, x, y, metaState): y at 19.5/27 of the
		// bar's height is the middle of slot 19, which is S.
		letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letters.getHeight() * 19.5f / 27, 0));
		assertTrue(row(cities, cities.getSelectedItemPosition()).startsWith("S\n")); // letter bar: first city under S
		((EditText) cities.getChildAt(0).findViewById(R.id.choicecity_et_search)).setText("hang");
		int at = cities.getSelectedItemPosition();
		assertTrue(row(cities, at).contains("杭州"));
		tap(cities, at);
		shadowOf(detail).receiveResult(toCity, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
		assertTrue(row(fields, 3).contains("杭州"));
		pickBirthday(fields);
		assertTrue(row(fields, 4).contains("1990-05-06"));

		detail.findViewById(R.id.saveButton).performClick();
		await(detail::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// The saved profile is checked on the server side, not only on screen.
		Map<String, String> profile = AppServer.profile("mama01");
		assertEquals("大妈", profile.get("nickname"));
		assertEquals("杭州", profile.get("delivery_address"));
		assertEquals("1990-05-06", profile.get("birthday"));
		assertNotNull(AppServer.file(profile.get("head_img").replaceAll(".*/", "")));
		shadowOf(settings).receiveResult(toDetail, shadowOf(detail).getResultCode(), null);

		tap(rows, 12); // log out: last row -> confirm
		confirm(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(prefs().getString("passport", null));
		assertNull(prefs().getString("token", null));
		// Logged out, the list drops back to 12 rows.
		await(() -> rows.getAdapter().getCount() == 12);
	}

	/** Job 18: a stored token logs in silently at start; an expired one is refused, toasted and cleared. */
	@Test
	public void storedLoginStaysOrExpires() throws Exception {
		fresh();
		SHAppContext sha = (SHAppContext) app;
		sha.register("mama02", "pw", "n");
		// Logs in directly through the application object, then stores the four values a login
		// leaves, as if the app had been used before.
		StatItem login = sha.loginWithPassword("mama02", "pw");
		prefs().edit().putString("passport", login.getPassport()).putString("token", login.getToken())
				.putString("uid", login.getUid()).putString("uuid", login.getUuid()).commit();
		Host.launch(StartupActivity.class, new Intent());
		// No toast and a kept passport mean the stored token was accepted.
		Host.settle();
		assertEquals("mama02", prefs().getString("passport", null));
		assertNull(ShadowToast.getTextOfLatestToast());

		// Only the token changes; startup must reject it, show a toast, and clear the passport and
		// uid.
		prefs().edit().putString("token", "stale").commit();
		Host.launch(StartupActivity.class, new Intent());
		await(() -> toast("密码验证过期,请重新登录"));
		assertNull(prefs().getString("passport", null));
		assertNull(prefs().getString("uid", null));
	}

	/** Jobs 22 and 26: each settings row opens its screen (10 checks the version); about shows the version. */
	@Test
	public void settingsRowsOpenTheirScreens() throws Exception {
		fresh();
		ListView rows = list(Host.launch(UserInfoMainActivity.class, new Intent()), R.id.grid_listview);
		// The index is the row tapped; null means the row starts no activity. Row 0 is left out,
		// as the loop starts at 1.
		Class<?>[] screens = { null, SetExpectedDateActivity.class, BlogMainActivity.class, CollectMainActivity.class,
				WarmMainActivity.class, null, null, AdviceMainActivity.class, GuideMainActivity.class, AboutusMainActivity.class };
		for (int i = 1; i < screens.length; i++) {
			tap(rows, i);
			// getNextStartedActivity takes the Intent off Robolectric's queue, so each row sees
			// only what it started, or null.
			Intent next = started();
			assertEquals("row " + i, screens[i] == null ? null : screens[i].getName(),
					next == null ? null : next.getComponent().getClassName());
			// The blog row opens the blog with ifSelf set.
			if (i == 2) assertTrue(next.getBooleanExtra("ifSelf", false));
		}
		// Row 10 checks the version, and its answer arrives as a toast.
		tap(rows, 10);
		await(() -> toast("当前已是最新版本"));
		assertTrue(Host.texts(Host.launch(AboutusMainActivity.class, new Intent())).contains("版本：" + AppConfig.clientVersion));
	}

	/** Job 23: settings due-date row -> new date -> home shows the new week, settings the new date. */
	@Test
	public void dueDateFromSettings() throws Exception {
		fresh();
		ListView rows = list(Host.launch(UserInfoMainActivity.class, new Intent()), R.id.grid_listview);
		tap(rows, 1);
		Activity dateScreen = Host.launch(SetExpectedDateActivity.class, started());
		Calendar due = Calendar.getInstance();
		due.add(Calendar.DAY_OF_YEAR, 50);
		StartJobsTest.pickAndConfirm(dateScreen, due);
		assertEquals(FirstMainActivity.class.getName(), started().getComponent().getClassName());
		// its home tab, built as FirstMainActivity asks for it (Robolectric runs no LocalActivityManager children)
		Activity home = Host.launch(MainActivity.class, new Intent());
		// (280 − 49) / 7 is 231 / 7 = 33 in integer division, the week the home tab should show
		// for a due date 50 days ahead.
		await(() -> Host.texts(home).contains("怀孕第" + (280 - 49) / 7 + "周"));
		rows = list(Host.launch(UserInfoMainActivity.class, new Intent()), R.id.grid_listview);
		// Settings shows the new due date as yyyy-MM-dd.
		assertTrue(row(rows, 1).contains(new SimpleDateFormat("yyyy-MM-dd").format(due.getTime())));
	}

	/** Refusals the account screens rest on: a blank profile field, a save the server refuses, no server. */
	@Test
	public void refusals() throws Exception {
		fresh();
		((SHAppContext) app).register("mama03", "pw", "n");
		// Logs in through the application object and stores only the passport and token before
		// opening the profile screen.
		String token = ((SHAppContext) app).loginWithPassword("mama03", "pw").getToken();
		prefs().edit().putString("passport", "mama03").putString("token", token).commit();
		UserDetailMainActivity detail = Host.launch(UserDetailMainActivity.class, new Intent());
		ListView fields = list(detail, R.id.profileListView);
		detail.findViewById(R.id.saveButton).performClick(); // no city yet
		assertEquals("您还未输入地区,请输入后重试", ShadowToast.getTextOfLatestToast());
		tap(fields, 3);
		// Answers the city screen directly with a cityName extra, without launching it.
		shadowOf(detail).receiveResult(started(), Activity.RESULT_OK, new Intent().putExtra("cityName", "北京"));
		pickBirthday(fields);
		prefs().edit().putString("token", "stale").commit(); // the session ended meanwhile
		detail.findViewById(R.id.saveButton).performClick();
		await(() -> toast("请先登录"));
		// The refused save keeps the screen open and writes nothing on the server.
		assertFalse(detail.isFinishing());
		assertEquals("", AppServer.profile("mama03").get("delivery_address"));
		prefs().edit().putString("token", token).commit();
		tap(fields, 0); // a new avatar, then the SD card is gone: the save stops and its dialog closes
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_item_layout)).getChildAt(2).performClick();
		shadowOf(detail).receiveResult(started(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		shadowOf(detail).receiveResult(started(), Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
		// With storage removed after an avatar change, saving stops with an SD card toast and the
		// latest dialog closes.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		detail.findViewById(R.id.saveButton).performClick();
		await(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("SD卡不存在,无法使用程序部分功能,请见谅", ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// With the server stopped, both saving and logging in fail with network toasts and leave
		// their screens open.
		AppServer.stop();
		detail.findViewById(R.id.saveButton).performClick();
		await(() -> toast("请检查网络"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(detail.isFinishing());
		LoginActivity login = Host.launch(LoginActivity.class, new Intent());
		type(login, R.id.login_sohuppedit, "mama03");
		type(login, R.id.login_sohupwdedit, "pw");
		ShadowToast.reset(); // the save above showed the same text
		login.findViewById(R.id.login_loginbtn).performClick();
		await(() -> toast(app.getString(R.string.login_network_text)));
		assertFalse(login.isFinishing());
		// Restarted at the address the app is configured with, for the tests that follow.
		AppServer.start(app.getString(R.string.server_url));
	}
}
