/*
 * Robolectric tests that drive the home tab as a user would. Each test starts from an emptied app
 * data directory through Host, sets a due date 100 days ahead on the due-date screen, then builds
 * FirstMainActivity and its MainActivity child by hand. Rows of the home ListView are forced into
 * being by measuring and laying the list out, and touches are sent either straight to a view's
 * touch listener or through its row. Expected texts are read from the app's own SQLite file, and
 * started screens are checked and launched in order from the application's started-activity queue.
 */
package com.sohu.yundian;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.sohu.yundian.activity.AboutusMainActivity;
import com.sohu.yundian.activity.ChangeTopImgActivity;
import com.sohu.yundian.activity.FirstMainActivity;
import com.sohu.yundian.activity.KnowledgeMainActivity;
import com.sohu.yundian.activity.UserInfoMainActivity;
import com.sohu.yundian.activity.club.ClubMainActivity;
import com.sohu.yundian.activity.ImageShowActivity;
import com.sohu.yundian.activity.MainActivity;
import com.sohu.yundian.activity.SetExpectedDateActivity;
import com.sohu.yundian.activity.StartupActivity;
import com.sohu.yundian.activity.YunQingDetailActivity;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.activity.blog.BlogDetailActivity;
import com.sohu.yundian.activity.blog.BlogMainActivity;
import com.sohu.yundian.activity.menu.MenuDetailActivity;
import com.sohu.yundian.activity.userinfo.LoginActivity;
import com.sohu.yundian.config.ImageState;
import com.sohu.yundian.database.YundianDbHelper;
import com.sohu.yundian.model.StatItem;
import com.sohu.yundian.server.AppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Locale;

/** Jobs 3-12: the home tab (MainActivity inside FirstMainActivity). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

	/**
	 * Path of the app's SQLite file under Host.DATA, opened directly by column and the no-recipe
	 * test, so the startup flow must have created it before they run.
	 */
	static final String DB = "/data/data/com.sohu.yundian.activity/databases/yundian_new.db";
	Application app;
	FirstMainActivity tabs;
	MainActivity home;
	ListView list;

	@After
	public void tearDown() {
		// A static flag that the personalise tests leave at 1; clearing it keeps the next test
		// from starting with the theme already marked as changed.
		MainActivity.themeChanged = 0;
	}

	/** Fresh install, due date 100 days ahead through the due-date screen, then the tab host and its home tab. */
	void openHome() throws Exception {
		app = Host.freshInstall();
		// Split from openHome so a test can publish server data after the fresh install and before
		// the home screen loads it.
		openHomeAfterInstall();
	}

	void openHomeAfterInstall() throws Exception {
		Host.launch(StartupActivity.class, new Intent());
		// Drops whatever StartupActivity asked to start, so the only queued screen afterwards is
		// the one the due-date screen starts.
		shadowOf(app).clearNextStartedActivities();
		Activity date = Host.launch(SetExpectedDateActivity.class, new Intent());
		Calendar due = Calendar.getInstance();
		// A due date 100 days ahead shows as 99 days left in the header, so the tests take the
		// current week as (280 - 99) / 7 = 181 / 7 = 25, with integer division.
		due.add(Calendar.DAY_OF_YEAR, 100);
		StartJobsTest.pickAndConfirm(date, due);
		// Confirming the due date queues FirstMainActivity; Host.next removes that intent from the
		// queue and launches it.
		tabs = (FirstMainActivity) Host.next();
		home = tabChild(MainActivity.class);
		list = home.findViewById(R.id.main_list_view);
	}

	/** Robolectric cannot run LocalActivityManager's children: build the tab's activity as FirstMainActivity asks for it. */
	<T extends Activity> T tabChild(Class<T> screen) throws Exception {
		// The intent's component is set from the tab host's context. settle gives the screen's
		// server calls time to answer before any rows are read.
		T child = Host.launch(screen, new Intent().setClass(tabs, screen));
		Host.settle();
		return child;
	}

	/**
	 * Returns the live view for one list position. setSelection brings the position into the
	 * window, and the exact 480 by 4000 measure and layout make the ListView create its child
	 * views. The child index is the position less the first visible position, e.g. position 9 with
	 * first visible position 5 gives child 4.
	 */
	View row(int position) {
		list.setSelection(position);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** A finger lifted at x on a row's view (Robolectric's WebView does not pass dispatched touches to its listener). */
	static void tap(View view, float x) {
		// Down time and event time are 0 and y is fixed at 5. Only ACTION_UP is sent, and it
		// reaches the listener without passing through any parent.
		shadowOf(view).getOnTouchListener().onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
	}

	/** A finger put down and lifted on a view of a row, sent through the row as the list would. */
	static void press(View row, View view) {
		// Starts at the view's centre and adds the offset of each view up to, but not including,
		// the row, which gives the point in row coordinates; view must lie inside row or the walk
		// never reaches it.
		int x = view.getWidth() / 2, y = view.getHeight() / 2;
		for (View v = view; v != row; v = (View) v.getParent()) {
			x += v.getLeft();
			y += v.getTop();
		}
		// DOWN and then UP at the same point, so the row's own touch handling sees a complete tap
		// on that child.
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	static String html(View row, int webId) {
		// The HTML last passed to loadDataWithBaseURL on the row's WebView, which is how these
		// rows render their text.
		return shadowOf((WebView) row.findViewById(webId)).getLastLoadDataWithBaseURL().data;
	}

	/**
	 * Returns the first column of the first row of a query on the app database, opened read-only.
	 * The query must match a row, because the cursor is read without checking what moveToFirst
	 * returned.
	 */
	static String column(String sql) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(DB, null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery(sql, null);
		c.moveToFirst();
		String value = c.getString(0);
		c.close();
		db.close();
		return value;
	}

	Activity nextStarted(Class<?> expected) throws Exception {
		// Peeks so the intent stays queued for Host.next, which then removes and launches it; a
		// missing intent, or one for another screen, fails the test.
		Intent intent = shadowOf(app).peekNextStartedActivity();
		assertNotNull(intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Host.next();
	}

	/** Job 3: this week's rows from sh_weekinfo; a text row opens YunQingDetailActivity with its full text. */
	@Test
	public void weekInfoRowOpensDetail() throws Exception {
		openHome();
		// 181 / 7 = 25: the week used by the title, by the week rows and by the _id in
		// sh_weekinfo.
		int week = (280 - 99) / 7;
		assertEquals("怀孕第" + week + "周", ((TextView) home.findViewById(R.id.main_title_link)).getText());
		// Row 0 is the header, which shows the days left until the due date.
		assertEquals("99", ((TextView) row(0).findViewById(R.id.yunqing_headercount)).getText().toString());
		String growth = column("select growup from sh_weekinfo where _id=" + week);
		// Row 1 renders this week's growth text from sh_weekinfo.
		assertTrue(html(row(1), R.id.week_info_text).contains(growth));
		String nutrition = column("select nutrition from sh_weekinfo where _id=" + week);
		View row3 = row(3);
		assertTrue(html(row3, R.id.week_condition_text_item).contains(nutrition));
		tap(row3.findViewById(R.id.week_condition_text_item), 10);
		// The detail screen must show both the full nutrition text and the row's title, 营养.
		Activity detail = nextStarted(YunQingDetailActivity.class);
		String shown = Host.texts(detail);
		assertTrue(shown, shown.contains(nutrition));
		assertEquals("营养", ((TextView) row3.findViewById(R.id.week_condition_title)).getText().toString());
		assertTrue(shown.contains("营养"));
	}

	/** Job 4: the right half of the growth row opens the week's picture. */
	@Test
	public void growthRowRightHalfShowsWeekPicture() throws Exception {
		openHome();
		View web = row(1).findViewById(R.id.week_info_text);
		tap(web, 470); // Robolectric's WebView stays 0 wide: its left half is x <= 0

		Activity picture = nextStarted(ImageShowActivity.class);
		assertEquals((280 - 99) / 7, picture.getIntent().getIntExtra("now_week", 0));
		assertNotNull(((android.graphics.drawable.BitmapDrawable) ((ImageView) picture.findViewById(R.id.show_img_imageview)).getDrawable()).getBitmap());
		// x = 0 falls in the left half of the zero-wide view, which opens the growth text instead
		// of the picture.
		tap(web, 0);
		assertTrue(Host.texts(nextStarted(YunQingDetailActivity.class)).contains("本周成长"));
	}

	/** Job 5: week popup -> week 20; back-to-this-week returns. */
	@Test
	public void browseOtherWeekAndBack() throws Exception {
		openHome();
		home.findViewById(R.id.main_title_link).performClick();
		// The title link shows the week popup, which becomes the application's latest PopupWindow.
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView weeks = popup.getContentView().findViewById(R.id.mode_pop_list);
		// One entry for each pregnancy week, 40 in all. Positions start at 0, so position 19 is
		// week 20.
		assertEquals(40, weeks.getCount());
		weeks.performItemClick(null, 19, 19);
		// Picking a week closes the popup and reloads the rows for week 20.
		assertFalse(popup.isShowing());
		assertEquals("怀孕第20周", ((TextView) home.findViewById(R.id.main_title_link)).getText());
		assertTrue(html(row(3), R.id.week_condition_text_item).contains(column("select nutrition from sh_weekinfo where _id=20")));
		// The header's back-to-this-week button is visible while week 20 is shown; clicking it
		// returns the title and rows to week 25.
		View back = row(0).findViewById(R.id.yunqing_topback);
		assertEquals(View.VISIBLE, back.getVisibility());
		back.performClick();
		int week = (280 - 99) / 7;
		assertEquals("怀孕第" + week + "周", ((TextView) home.findViewById(R.id.main_title_link)).getText());
		assertTrue(html(row(3), R.id.week_condition_text_item).contains(column("select nutrition from sh_weekinfo where _id=" + week)));
	}

	/** Job 6: the header notice opens the week's sh_notification text. */
	@Test
	public void weeklyNoticeOpensDetail() throws Exception {
		openHome();
		int week = (280 - 99) / 7;
		TextView notice = row(0).findViewById(R.id.yunqing_dishbutton);
		// The header notice's label is the sh_notification title matched on week_day, and the
		// detail screen shows that row's content.
		assertEquals(column("select title from sh_notification where week_day=" + week), notice.getText().toString());
		notice.performClick();
		String shown = Host.texts(nextStarted(YunQingDetailActivity.class));
		assertTrue(shown, shown.contains(column("select content from sh_notification where week_day=" + week)));
	}

	/** Job 7: the recipe row shows the recipe's name, tags and picture and opens MenuDetailActivity for it. */
	@Test
	public void recipeRowOpensRecipe() throws Exception {
		openHome();
		View row2 = row(2);
		String card = html(row2, R.id.yunqing_mymenu_info_text);
		// Takes the text inside the card's last <h2>, because the leading greedy .* backtracks to
		// the final match; (?s) lets .* span the lines of the HTML.
		String name = card.replaceAll("(?s).*<h2>(.*?)</h2>.*", "$1");
		// The name leads to update_id, which names the picture file and is the key for the tag
		// lookup.
		String id = column("select update_id from sh_menu where name='" + name + "'");
		String tag = column("select tag from sh_menu where update_id=" + id);
		// Only the first of the comma-separated tags is checked, e.g. tags "a,b" need
		// <span>a</span> in the card.
		assertTrue(card, card.contains("<span>" + tag.split(",")[0] + "</span>"));
		assertTrue(card.contains("menu_pic/menu_" + id + ".jpg"));
		// Gives the server a body for this recipe so that MenuDetailActivity's load gets an
		// answer; the settle below waits for it.
		AppServer.putRecipe(Integer.parseInt(id), "<p>做法</p>");
		tap(row2.findViewById(R.id.yunqing_mymenu_info_text), 10);
		Activity recipe = nextStarted(MenuDetailActivity.class);
		Host.settle();
		assertTrue(Host.texts(recipe).contains(name));
	}

	/** Job 8: recommended diaries from the server -> BlogDetailActivity; my-diary bar -> list, editor behind login. */
	@Test
	public void homeDiaries() throws Exception {
		// Both posts are published while the login sits in the userinfo preferences. Those
		// preferences are cleared before the home screen opens, so the home screen runs logged
		// out.
		app = Host.freshInstall();
		SHAppContext server = (SHAppContext) app;
		server.register("amy", "secret", "Amy");
		StatItem login = server.loginWithPassword("amy", "secret");
		app.getSharedPreferences("userinfo", 0).edit().putString("passport", login.getPassport())
				.putString("token", login.getToken()).commit();
		server.publishBlog("第一篇", "今天很好", null, "2024-03-05 10:00:00", "", 1);
		server.publishBlog("第二篇", "去产检了", null, "2024-03-06 10:00:00", "", 1);
		app.getSharedPreferences("userinfo", 0).edit().clear().commit();

		openHomeAfterInstall();
		// Ten rows: the week rows and the diary bar come first, then the two posts at 8 and 9,
		// with the later-dated post first.
		assertEquals(10, list.getCount());
		assertTrue(Host.texts(row(8)).contains("第二篇"));
		assertTrue(Host.texts(row(9)).contains("第一篇"));
		// An item click on row 9 opens that post, 第一篇, in BlogDetailActivity.
		list.performItemClick(row(9), 9, 9);
		Activity detail = nextStarted(BlogDetailActivity.class);
		Host.settle();
		assertTrue(Host.texts(detail).contains("今天很好"));

		View bar = row(7);
		// A real height shows that the bar was laid out, so press computes a point inside the view
		// rather than at its corner.
		assertTrue(bar.findViewById(R.id.phase_dayinfo_blog).getHeight() > 0);
		press(bar, bar.findViewById(R.id.phase_dayinfo_blog));
		assertTrue(nextStarted(BlogMainActivity.class).getIntent().getBooleanExtra("ifSelf", false));
		// Empties the queue so the next check sees only what the second press starts.
		shadowOf(app).clearNextStartedActivities();
		press(bar, bar.findViewById(R.id.phase_dayinfo_content));
		// With no one logged in, the write part of the bar leads to LoginActivity.
		assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		AppServer.stop(); // the reload after writing a diary fails: the diaries shown stay
		// Delivers request code 2 with RESULT_OK straight to home; the ten rows already shown must
		// survive it.
		shadowOf(home).callOnActivityResult(2, Activity.RESULT_OK, null);
		Host.settle();
		assertEquals(10, list.getCount());
		assertTrue(Host.texts(row(8)).contains("第二篇"));
		// Starts the server again at the address that freshInstall uses.
		AppServer.start(app.getString(R.string.server_url));
	}

	/** Job 8 on: a press (down, move, up) on the bar opens one screen; a post row's view recycled into the other post's
	 *  row (one post with a photo) takes that row's layout; weekdays are Chinese on an English phone; no recipe -> empty card. */
	@Test
	public void homeDiaryRowsPressRecycleAndNoRecipe() throws Exception {
		// The same logged-out setup as homeDiaries, except that the earlier post carries an 8 by 8
		// JPEG written to a temporary file.
		app = Host.freshInstall();
		SHAppContext server = (SHAppContext) app;
		server.register("amy", "secret", "Amy");
		StatItem login = server.loginWithPassword("amy", "secret");
		app.getSharedPreferences("userinfo", 0).edit().putString("passport", login.getPassport())
				.putString("token", login.getToken()).commit();
		File photo = File.createTempFile("photo", ".jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 80, out);
		}
		server.publishBlog("有图", "今天很好", photo.getPath(), "2024-03-05 10:00:00", "", 1);
		server.publishBlog("无图", "去产检了", null, "2024-03-06 10:00:00", "", 1);
		app.getSharedPreferences("userinfo", 0).edit().clear().commit();
		openHomeAfterInstall();
		Locale locale = Locale.getDefault();
		// Only this MainActivity is built under US English; the finally block restores the
		// previous default so later tests keep it.
		Locale.setDefault(Locale.US);
		try {
			home = tabChild(MainActivity.class);
		} finally {
			Locale.setDefault(locale);
		}
		list = home.findViewById(R.id.main_list_view);
		// Row 8's weekday must still read in Chinese while the default locale is English.
		assertEquals("周三", ((TextView) row(8).findViewById(R.id.yunqing_diary_week)).getText().toString());

		View bar = row(7);
		// Each part of the bar gets a full down, move and up sequence sent straight to its touch
		// listener. Exactly one screen must start: the first poll returns an intent and the second
		// returns nothing.
		for (int id : new int[] { R.id.phase_dayinfo_blog, R.id.phase_dayinfo_content }) {
			View view = bar.findViewById(id);
			for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP })
				shadowOf(view).getOnTouchListener().onTouch(view, MotionEvent.obtain(0, 0, action, 5, 5, 0));
			assertNotNull(shadowOf(app).getNextStartedActivity());
			assertNull(shadowOf(app).getNextStartedActivity());
		}

		assertTrue(Host.texts(row(8)).contains("无图"));
		// Passes row 8, the post without a photo, as the convertView for position 9. The adapter
		// must return a view laid out for the photo post, with the image view present and the
		// title replaced.
		View recycled = list.getAdapter().getView(9, row(8), list);
		assertNotNull(recycled.findViewById(R.id.yunqing_best_diary_image));
		assertEquals("有图", ((TextView) recycled.findViewById(R.id.yunqing_diary_title)).getText().toString());

		SQLiteDatabase db = SQLiteDatabase.openDatabase(DB, null, SQLiteDatabase.OPEN_READWRITE);
		// With no recipes left, switching to week 20 must still build all ten rows, and the recipe
		// card's HTML is left empty.
		db.execSQL("delete from sh_menu");
		db.close();
		home.findViewById(R.id.main_title_link).performClick();
		((ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.mode_pop_list))
				.performItemClick(null, 19, 19);
		assertEquals(10, list.getCount());
		assertEquals("", html(row(2), R.id.yunqing_mymenu_info_text));
		assertTrue(Host.texts(row(9)).contains("有图"));
	}

	/** Job 9: header button -> ChangeTopImgActivity, image 2 + colour 4 -> header and tab bar take them. */
	@Test
	public void personaliseHeader() throws Exception {
		openHome();
		// The header button starts a screen for a result; the test launches it from the requested
		// intent.
		row(0).findViewById(R.id.yunqing_topshare).performClick();
		Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
		Activity pick = Host.launch((Class<? extends Activity>) Class.forName(request.getComponent().getClassName()), request);
		pick.findViewById(R.id.numberImage2).performClick();
		pick.findViewById(R.id.colorImage4).performClick();
		pick.findViewById(R.id.confirmButton).performClick();
		// Confirming the choice finishes the picker and sets the static themeChanged to 1.
		assertTrue(pick.isFinishing());
		assertEquals(1, MainActivity.themeChanged);
		// Hands the picker's result code and intent back to home under the original request.
		shadowOf(home).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
		Host.settle();
		View header = row(0);
		// A positive height shows that the header was laid out again after the result arrived.
		assertTrue(header.findViewById(R.id.yunqing_headericon).getHeight() > 0);
		assertEquals(home.getResources().getColor(R.color.theme4),
				((ColorDrawable) header.findViewById(R.id.yunqing_headericon).getBackground()).getColor());
		assertEquals(R.drawable.demo_image2,
				shadowOf(((ImageView) header.findViewById(R.id.yunqing_avatarbackground)).getDrawable()).getCreatedFromResId());
		// Resumes the tab host by hand; afterwards the tab bar's background must be greybg.
		androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(tabs);
		assertEquals(tabs.getResources().getColor(R.color.greybg),
				((ColorDrawable) tabs.findViewById(R.id.linearLayout).getBackground()).getColor());
	}

	/** Job 9: a cropped photo saved as the header marks the theme changed, so the tabs reapply it on resume. */
	@Test
	public void personaliseHeaderWithPhoto() throws Exception {
		app = Host.freshInstall();
		// External storage is reported as mounted before the picker runs.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ChangeTopImgActivity pick = Host.launch(ChangeTopImgActivity.class, new Intent());
		pick.findViewById(R.id.choosephoto).performClick();
		// Two results are delivered in turn: the first answers the photo pick with a content URI,
		// and the second answers the crop with a 256 by 172 bitmap in the data extra.
		shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(256, 172, Bitmap.Config.ARGB_8888)));
		assertTrue(pick.isFinishing());
		// The avatar preference number must be 0; the default of -1 would show that the key was
		// never written.
		assertEquals(0, app.getSharedPreferences("avatar", 0).getInt("number", -1));
		assertEquals(1, MainActivity.themeChanged);
	}

	/** Job 10: each bottom button shows its section and lights only itself. */
	@Test
	public void switchTabs() throws Exception {
		openHome();
		int[] buttons = { R.id.tabButton1, R.id.tabButton2, R.id.tabButton3, R.id.tabButton4 };
		int[] on = { R.drawable.yunqing_on, R.drawable.rizhi_on, R.drawable.zhishi_on, R.drawable.bbs_on };
		String[] tags = { "孕情", "我的日记", "知识", "论坛" };
		Class<?>[] screens = { MainActivity.class, BlogMainActivity.class, KnowledgeMainActivity.class, ClubMainActivity.class };
		TabHost host = tabs.getTabHost();
		// Runs from the last button down, so the first click switches away from the home tab that
		// is current at the start, and the loop ends back on the home tab.
		for (int i = 3; i >= 0; i--) {
			tabs.findViewById(buttons[i]).performClick();
			assertEquals(tags[i], host.getCurrentTabTag());
			// The current tab spec's content intent names the screen that the tab hosts.
			assertEquals(screens[i].getName(), shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName());
			// Only button i has a background created from its own on drawable; every other button
			// shows something else.
			for (int j = 0; j < 4; j++)
				assertEquals(i == j, shadowOf(tabs.findViewById(buttons[j]).getBackground()).getCreatedFromResId() == on[j]);
		}
	}

	/**
	 * The status passed to the refused System.exit, or -1 when nothing called exit during
	 * refusingExit.
	 */
	static int exitStatus;

	/** Runs an exit with System.exit refused (finishAll ends in System.exit(0)); exitStatus records the call. */
	static void refusingExit(Runnable exit) {
		exitStatus = -1;
		SecurityManager old = System.getSecurityManager();
		// Allows every permission check, so the run is otherwise unaffected, and turns exit into a
		// SecurityException after recording its status.
		System.setSecurityManager(new SecurityManager() {
			@Override public void checkPermission(java.security.Permission p) {}
			@Override public void checkExit(int status) { exitStatus = status; throw new SecurityException("exit"); }
		});
		// Idling runs any work that the exit path posted to the looper; the previous manager is
		// restored even if the run throws.
		try { exit.run(); Host.idle(); } finally { System.setSecurityManager(old); }
	}

	/** Job 11: MENU -> 关于 / 设置 / 退出; 退出, and BACK's confirm, close every screen. */
	@Test
	public void menuAndExit() throws Exception {
		openHome();
		// The MENU key shows the options popup, which becomes the application's latest
		// PopupWindow.
		home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		View menu = shadowOf(app).getLatestPopupWindow().getContentView();
		// The three items must appear in this order: 关于, 设置, 退出.
		assertTrue(Host.texts(menu), Host.texts(menu).matches("(?s).*关于.*设置.*退出.*"));
		menu.findViewById(R.id.menu_item_txt_helper).performClick();
		nextStarted(AboutusMainActivity.class);
		menu.findViewById(R.id.menu_item_txt_sets).performClick();
		assertEquals(UserInfoMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// Gives home the tab host as its parent before BACK, as it has when it runs inside
		// FirstMainActivity.
		shadowOf(home).setParent(tabs);
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.base_quit_text), shadowOf(confirm).getMessage());
		// The negative button must close the dialog and leave home running.
		confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.idle();
		assertFalse(confirm.isShowing() || home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A second BACK shows the dialog again, and its positive button must end in exit(0) with
		// home finishing.
		refusingExit(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick());
		assertTrue(exitStatus == 0 && home.isFinishing());

		// A second fresh home screen, which is closed this time through the menu's exit item.
		openHome();
		home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		View exit = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.menu_item_txt_exit);
		refusingExit(exit::performClick);
		assertTrue(exitStatus == 0 && home.isFinishing());
	}

	/** Job 12: a newer version on the server -> the update dialog on home start; none -> no dialog. */
	@Test
	public void updateCheckOnHomeStart() throws Exception {
		app = Host.freshInstall();
		// Version 9.9.9 with a one-byte package and this message, which the home start must show
		// in the 系统更新 dialog.
		AppServer.setLatestVersion("9.9.9", "修复了一些问题", new byte[] { 1 });
		openHomeAfterInstall();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("系统更新", shadowOf(dialog).getTitle());
		assertEquals("修复了一些问题", shadowOf(dialog).getMessage());
		// Clears the recorded dialog so the null check below sees only what the second run shows.
		ShadowAlertDialog.reset();
		openHome();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/** Settings before any due date is stored: the server's answer still builds the rows, the date row reads 未设置. */
	@Test
	public void settingsWithoutDueDate() throws Exception {
		app = Host.freshInstall();
		// Puts the database file in place without running StartupActivity.
		new YundianDbHelper(app).checkAndCopy();
		// No due date is stored before the settings screen opens.
		ImageState.dueDate = null;
		UserInfoMainActivity settings = Host.launch(UserInfoMainActivity.class, new Intent());
		Host.settle();
		assertTrue(Host.texts(settings).contains("未设置"));
	}
}
