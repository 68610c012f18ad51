/*
 * Exercises the diary screens through Robolectric against AppServer: the BlogMainActivity list,
 * BlogDetailActivity, BlogCommentActivity and AddBlogActivity. It drives them with clicks, raw
 * touch events and hand-delivered activity results. setUp makes a fresh install, selects the
 * shipped database, mounts external storage and clears the login, so every test starts logged out.
 * logIn then registers an account and stores the passport, token, uid and uuid the screens read.
 * After each action that reaches the server the test calls Host.settle. A child screen's result
 * reaches its parent only through receiveResult with the intent the parent started.
 */
package com.sohu.yundian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.activity.blog.AddBlogActivity;
import com.sohu.yundian.activity.blog.BlogCommentActivity;
import com.sohu.yundian.activity.blog.BlogDetailActivity;
import com.sohu.yundian.activity.blog.BlogMainActivity;
import com.sohu.yundian.activity.userinfo.LoginActivity;
import com.sohu.yundian.config.AppConfig;
import com.sohu.yundian.database.YundianDbHelper;
import com.sohu.yundian.model.StatItem;
import com.sohu.yundian.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Jobs 34-39: the diary tab (我的日记) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiaryJobsTest {

	private Application app;
	private SHAppContext sha;
	/**
	 * Holds the address value as it was before any test ran; restorePlace puts it back after tests
	 * that overwrite it.
	 */
	private final String place = com.baidu.location.e.standInAddress;

	@Before
	public void setUp() throws Exception {
		app = Host.freshInstall();
		sha = (SHAppContext) app;
		// dbMode is set before checkAndCopy so the copy uses the chosen mode.
		AppConfig.dbMode = 0;
		new YundianDbHelper(app).checkAndCopy(); // as StartupActivity does
		// Mounted by default because publishing with a photo checks external storage; one test
		// unmounts it on purpose.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		logOut();
	}

	@After
	public void restorePlace() {
		com.baidu.location.e.standInAddress = place;
	}

	/** Registers and logs in through the server, storing what LoginActivity stores. */
	private void logIn(String account) throws Exception {
		// The register result is ignored, so logIn also works for an account that already exists.
		// Only the password login has to succeed.
		sha.register(account, "secret1", account + "妈");
		StatItem r = sha.loginWithPassword(account, "secret1");
		app.getSharedPreferences("userinfo", 0).edit().putString("passport", r.getPassport())
				.putString("token", r.getToken()).putString("uid", r.getUid())
				.putString("uuid", r.getUuid()).commit();
	}

	private void logOut() {
		app.getSharedPreferences("userinfo", 0).edit().clear().commit();
	}

	private void publish(String title, int sync) throws Exception {
		// Every diary gets the content title + "的内容", no image and the same timestamp. sync 1
		// publishes to the square; sync 0 keeps the diary out of other users' 全部 view, as
		// allOrMineFromTheFilterPopup shows.
		assertTrue(sha.publishBlog(title, title + "的内容", null, "2024-03-01 10:00:00", "", sync));
	}

	private static BlogMainActivity square() throws Exception {
		// Settling after the launch lets the first page load finish before the caller reads any
		// cards.
		BlogMainActivity main = Host.launch(BlogMainActivity.class, new Intent());
		Host.settle();
		return main;
	}

	/** Titles of the diary cards, top to bottom. */
	private static List<String> cards(Activity a) {
		ListView list = list(a);
		List<String> titles = new ArrayList<>();
		// Only rows between the headers and the footers are read. Each title comes from a freshly
		// built adapter view, so the result does not depend on what is laid out on screen.
		for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++)
			titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.titleText)).getText().toString());
		return titles;
	}

	private String next() {
		// getNextStartedActivity removes the intent from the queue, so each call sees the next
		// started screen.
		return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.blog_listview);
	}

	private static void click(Activity a, int id) {
		assertTrue(a.findViewById(id).performClick());
	}

	private static void pullDown(View list) {
		// The events go straight to onTouchEvent. The pointer goes down at y=10, moves to 800 and
		// is released there, a 790-pixel pull that is far enough to start a refresh.
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 800, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 800, 0));
	}

	/** Picks row 0 (全部) or 1 (我的) of the filter popup. */
	private static void filter(BlogMainActivity main, int index) throws Exception {
		click(main, R.id.filterblog);
		// The popup is found as the application's latest PopupWindow. Its row is clicked with a
		// view built by its own adapter.
		ListView pop = (ListView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.dd_choose_diary_list);
		pop.performItemClick(pop.getAdapter().getView(index, null, pop), index, index);
		Host.settle();
	}

	@Test
	public void browseTheSquareRefreshAndLoadMore() throws Exception {
		logIn("bob");
		for (int i = 1; i <= 12; i++)
			publish("日记" + i, 1);
		BlogMainActivity main = square();
		// Twelve diaries are published, but one page holds 10, newest first, so 日记12 is on top.
		assertEquals(10, cards(main).size());
		assertEquals("日记12", cards(main).get(0));
		ListView list = list(main);
		// The last adapter position is the footer. Clicking it loads page 2, which adds the
		// remaining 2 cards for 12 in total, with the oldest at the bottom.
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick(); // footer 更多
		Host.settle();
		assertEquals(12, cards(main).size());
		assertEquals("日记1", cards(main).get(11));
		publish("新日记", 1);
		// A pull reloads from page 1, so the list drops back to 10 cards with the newest diary
		// first.
		pullDown(list);
		Host.settle();
		assertEquals(10, cards(main).size());
		assertEquals("新日记", cards(main).get(0));
	}

	@Test
	public void allOrMineFromTheFilterPopup() throws Exception {
		logIn("bob");
		publish("鲍勃公开", 1);
		publish("鲍勃私密", 0);
		logIn("ana");
		publish("安娜的", 1);
		BlogMainActivity main = square();
		// Bob's sync-0 diary is missing from Ana's square; the other two are listed newest first.
		assertEquals(List.of("安娜的", "鲍勃公开"), cards(main));
		filter(main, 1);
		assertEquals(List.of("安娜的"), cards(main));
		assertEquals("日记广场-我的", text(main, R.id.filterblog));
		filter(main, 0);
		assertEquals(List.of("安娜的", "鲍勃公开"), cards(main));
	}

	@Test
	public void readADiaryAndCommentOnIt() throws Exception {
		logIn("bob");
		publish("产检记", 1);
		// Blog id 1 is the first diary published on the new server.
		assertTrue(sha.sendComment(1, "加油"));
		logIn("ana");
		BlogMainActivity main = square();
		ListView list = list(main);
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		BlogDetailActivity detail = (BlogDetailActivity) Host.next();
		Host.settle();
		String shown = Host.texts(detail);
		assertTrue(shown, shown.contains("产检记") && shown.contains("产检记的内容") && shown.contains("加油"));
		click(detail, R.id.blog_detail_comment_button);
		// peek leaves the intent in the queue so Host.next can still open the comment screen. The
		// same intent is needed later to route the comment's result back to the detail screen.
		Intent toComment = shadowOf(app).peekNextStartedActivity();
		BlogCommentActivity comment = (BlogCommentActivity) Host.next();
		type(comment, R.id.blog_comment_content_edit, "我也是");
		click(comment, R.id.blog_comment_send_button);
		Host.settle();
		assertTrue(comment.isFinishing());
		// The finished comment screen's result is not passed on by itself. Its recorded code and
		// intent are handed to the detail screen, which then reloads the comments.
		shadowOf(detail).receiveResult(toComment, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
		Host.settle();
		assertEquals(List.of("加油", "我也是"), AppServer.comments("产检记"));
		assertTrue(Host.texts(detail).contains("我也是"));
	}

	/** The camera writes its photo where the app asked, then the crop hands back a small one. */
	private void takePhoto(AddBlogActivity add) throws Exception {
		click(add, R.id.add_blog_camera_button);
		Intent camera = shadowOf(add).getNextStartedActivity();
		// The camera intent's "output" Uri says where the photo must go. The test writes a 640x480
		// JPEG there, as a camera would.
		File out = new File(((Uri) camera.getParcelableExtra("output")).getPath());
		out.getParentFile().mkdirs();
		try (FileOutputStream f = new FileOutputStream(out)) {
			Bitmap.createBitmap(640, 480, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 80, f);
		}
		shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
		// The second started screen is the crop. Its result carries a 150x150 bitmap under "data".
		shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, // the crop
				new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void writeADiaryWithPhotoAndPlace() throws Exception {
		com.baidu.location.e.standInAddress = "上海市徐汇区";
		logIn("ana");
		BlogMainActivity main = square();
		click(main, R.id.addblog);
		Intent toAdd = shadowOf(app).peekNextStartedActivity();
		AddBlogActivity add = (AddBlogActivity) Host.next();
		assertEquals("上海市徐汇区", text(add, R.id.add_blog_location_button));
		type(add, R.id.add_blog_title_edit, "第一次胎动");
		click(add, R.id.publishButton);
		// Each empty field is refused with its own toast, and the screen stays open.
		assertEquals("您还未输入日志内容,请输入后重试", ShadowToast.getTextOfLatestToast());
		type(add, R.id.add_blog_title_edit, "");
		type(add, R.id.add_blog_content_edit, "今天感觉到宝宝踢我");
		// The content has 9 characters and the counter shows 9, so it counts the characters typed,
		// not the 491 still free under the 500 limit.
		assertEquals("9", text(add, R.id.add_blog_location_address)); // the live counter
		click(add, R.id.publishButton);
		assertEquals("您还未输入日志标题,请输入后重试", ShadowToast.getTextOfLatestToast());
		type(add, R.id.add_blog_title_edit, "第一次胎动");

		takePhoto(add); // then preview it and remove it
		View preview = add.findViewById(R.id.image_view);
		assertEquals(View.VISIBLE, preview.getVisibility());
		click(add, R.id.image_view);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.findViewById(R.id.image_cancel_btn).performClick());
		// Cancelling in the preview dialog drops the photo, and the preview becomes INVISIBLE
		// rather than GONE.
		assertEquals(View.INVISIBLE, preview.getVisibility());
		click(add, R.id.image_view);
		// With no photo, the click opens no new dialog, so the latest dialog is still the old one.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() == dialog); // nothing left to preview
		takePhoto(add);

		// Back asks whether to discard the diary. The negative button keeps the screen open with
		// its content.
		add.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog discard = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否取消发布?", shadowOf(discard).getMessage().toString());
		discard.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertFalse(add.isFinishing());

		// With a photo attached, publishing checks external storage. A removed card gives the
		// toast, and the loading dialog must be closed again.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED); // a photo needs the SD card
		click(add, R.id.publishButton);
		Host.settle();
		assertEquals("SD卡不存在,无法使用程序部分功能,请见谅", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(add, R.id.publishButton);
		Host.settle();
		assertTrue(add.isFinishing());
		// The main list reloads only after the add screen's result is delivered to it.
		shadowOf(main).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		Host.settle();
		assertEquals(List.of("第一次胎动"), cards(main));
		ListView list = list(main);
		// The card's image view is visible because the diary was uploaded with its photo, stored
		// on the server as pic_1.jpg.
		assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.blogImage).getVisibility());
		assertNotNull(AppServer.file("pic_1.jpg"));
		// The address shown when the add screen opened is sent with the diary.
		assertEquals("上海市徐汇区", AppServer.diaryAddress("第一次胎动"));
		filter(main, 1);
		assertEquals(List.of("第一次胎动"), cards(main));
	}

	/** The old version's diary database (yundian.db, table sh_diary) with one entry. */
	private static void oldLocalDiary() {
		// The old database is written under Host.DATA before the square opens. The export notice
		// then shows only in the 我的 view.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(new File(Host.DATA, "databases/yundian.db"), null);
		old.execSQL("create table sh_diary (id integer primary key, createdate text, content text, photo text)");
		old.execSQL("insert into sh_diary values (7, '2012-05-01 08:30:00', '孕八周的日记-心情不错', '')");
		old.close();
	}

	@Test
	public void exportOldLocalDiaries() throws Exception {
		oldLocalDiary();
		logIn("ana");
		BlogMainActivity main = square();
		View notice = main.findViewById(R.id.blog_notice_layout);
		assertTrue(notice.getVisibility() != View.VISIBLE);
		filter(main, 1);
		assertEquals(View.VISIBLE, notice.getVisibility());
		click(main, R.id.export_blog);
		Host.settle();
		// Export uploads each old row as a diary titled with the content before the first '-'.
		// Here '孕八周的日记-心情不错' gives 孕八周的日记, and the exported row is deleted locally afterwards.
		assertEquals(List.of("孕八周的日记"), AppServer.diaryTitles());
		assertEquals(List.of("孕八周的日记"), cards(main));
		assertTrue(notice.getVisibility() != View.VISIBLE);
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Host.DATA, "databases/yundian.db"), null);
		assertEquals(0, android.database.DatabaseUtils.queryNumEntries(db, "sh_diary"));
		db.close();
	}

	@Test
	public void exportADiaryOfManyShortParts() throws Exception {
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(new File(Host.DATA, "databases/yundian.db"), null);
		old.execSQL("create table sh_diary (id integer primary key, createdate text, content text, photo text)");
		old.execSQL("insert into sh_diary values (8, '2012-05-02 08:30:00', '胎动-早-中-晚-一-二-三-四-五', '')");
		old.close();
		logIn("ana");
		click(square(), R.id.export_blog);
		Host.settle();
		// Even with nine '-'-separated parts, the title is only the first part, 胎动.
		assertEquals(List.of("胎动"), AppServer.diaryTitles());
	}

	@Test
	public void loggedOutWriteCommentAndExportOpenLoginAndCloseHidesTheNotice() throws Exception {
		logIn("bob");
		publish("产检记", 1);
		logOut();
		oldLocalDiary();
		BlogMainActivity main = square();
		click(main, R.id.addblog);
		// While logged out, writing, exporting and commenting each open LoginActivity instead of
		// their screen.
		assertEquals(LoginActivity.class.getName(), next());
		filter(main, 1);
		View notice = main.findViewById(R.id.blog_notice_layout);
		assertEquals(View.VISIBLE, notice.getVisibility());
		click(main, R.id.export_blog);
		assertEquals(LoginActivity.class.getName(), next());
		// Closing the notice hides it for good; switching to 我的 again does not bring it back.
		click(main, R.id.close_blog_notice);
		assertTrue(notice.getVisibility() != View.VISIBLE);
		filter(main, 1);
		assertTrue(notice.getVisibility() != View.VISIBLE); // stays closed
		BlogDetailActivity detail = Host.launch(BlogDetailActivity.class, new Intent().putExtra("blog_id", 1));
		Host.settle();
		click(detail, R.id.blog_detail_comment_button);
		assertEquals(LoginActivity.class.getName(), next());
	}

	@Test
	public void withTheServerDownEachDiaryStepSaysSoAndClosesItsDialog() throws Exception {
		// The expected toast for every failed step is read from resources, so it matches the app's
		// wording.
		String network = app.getString(R.string.login_network_text);
		logIn("ana");
		publish("产检记", 1);
		BlogDetailActivity detail = Host.launch(BlogDetailActivity.class, new Intent().putExtra("blog_id", 1));
		Host.settle();
		click(detail, R.id.blog_detail_comment_button);
		Intent toComment = shadowOf(app).getNextStartedActivity();
		// The server stops after the comment screen was started. The RESULT_OK answer with
		// errorCode 0 makes the detail screen reload its comments, and that reload fails.
		AppServer.stop();
		shadowOf(detail).receiveResult(toComment, Activity.RESULT_OK, new Intent().putExtra("errorCode", 0));
		Host.settle(); // the comments reload fails
		assertEquals(network, ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		Host.launch(BlogDetailActivity.class, new Intent().putExtra("blog_id", 1));
		Host.settle();
		assertEquals(network, ShadowToast.getTextOfLatestToast());
		// The failed detail load must close its loading dialog.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		ShadowToast.reset();
		BlogCommentActivity comment = Host.launch(BlogCommentActivity.class, toComment);
		type(comment, R.id.blog_comment_content_edit, "我也是");
		click(comment, R.id.blog_comment_send_button);
		Host.settle();
		assertEquals(network, ShadowToast.getTextOfLatestToast());
		// A failed send leaves the comment screen open.
		assertFalse(comment.isFinishing());
		ShadowToast.reset();
		AddBlogActivity add = Host.launch(AddBlogActivity.class, new Intent());
		type(add, R.id.add_blog_title_edit, "第一次胎动");
		type(add, R.id.add_blog_content_edit, "今天感觉到宝宝踢我");
		click(add, R.id.publishButton);
		Host.settle();
		assertEquals(network, ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(add.isFinishing());
		ShadowToast.reset();
		// Opening the square with the server down gives the same network toast.
		square();
		assertEquals(network, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loadMoreChangesTheListOnlyWhenTheScreenIsTold() throws Exception {
		logIn("bob");
		for (int i = 1; i <= 12; i++)
			publish("日记" + i, 1);
		BlogMainActivity main = square();
		ListView list = list(main);
		int shown = list.getAdapter().getCount();
		list.getAdapter().getView(shown - 1, null, list).performClick(); // footer 更多
		// The sleep lets the background load finish while nothing is run on the main looper, so
		// the adapter must still report its old count.
		Thread.sleep(1500); // the load is done, its answer not yet handled
		assertEquals(shown, list.getAdapter().getCount());
		// A measure and layout at 480x800 simulate a frame drawn before the answer is handled. The
		// list has to stay consistent with its adapter through it.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800); // a frame drawn meanwhile
		Host.settle();
		assertEquals(12, cards(main).size());
	}

	@Test
	public void longTextIsCutTo500AndClosingTheScreenStopsLocating() throws Exception {
		org.robolectric.android.controller.ActivityController<AddBlogActivity> screen =
				org.robolectric.Robolectric.buildActivity(AddBlogActivity.class).setup();
		AddBlogActivity add = screen.get();
		Host.idle();
		EditText content = (EditText) add.findViewById(R.id.add_blog_content_edit);
		// 499 characters plus one inserted at the start gives 500, which is kept. Appending a
		// 501st with the cursor at the start cuts the text back to 500. A 4-character paste at 500
		// is cut too, leaving the cursor at 500.
		content.setText("字".repeat(499));
		content.setSelection(0);
		content.getText().insert(0, "孕"); // 500: kept
		content.setSelection(0);
		content.getText().append("期"); // 501 with the cursor at the start
		assertEquals(500, content.length());
		content.setSelection(500);
		content.getText().insert(500, "宝宝日记"); // a paste past the limit
		assertEquals(500, content.length());
		assertEquals(500, content.getSelectionStart());
		com.baidu.location.e client = org.robolectric.util.ReflectionHelpers.getField(add, "locationClient");
		assertTrue(client.c());
		// The ActivityController steps run the lifecycle callbacks in order, ending with
		// onDestroy.
		screen.pause().stop().destroy();
		assertFalse(client.c());
	}

	@Test
	public void aFailedLoadEndsThePullSoTheNextPullWorks() throws Exception {
		logIn("ana");
		BlogMainActivity main = square();
		AppServer.stop();
		// The pull with the server down fails. The next pull must still be accepted, so the
		// failure has to end the refresh state.
		pullDown(list(main));
		Host.settle();
		// As ForumJobsTest notes, a restarted server is empty, so the account is registered again
		// and the list ends holding only 恢复后.
		AppServer.start(app.getString(R.string.server_url));
		logIn("ana");
		publish("恢复后", 1);
		pullDown(list(main)); // a pull stuck in 正在刷新... would ignore this one
		Host.settle();
		assertEquals(List.of("恢复后"), cards(main));
	}

	/** A diary card's weekday shows in Chinese on an English phone (2024-03-01 is a Friday). */
	@Test
	public void weekdayInChineseOnAnEnglishPhone() throws Exception {
		logIn("bob");
		publish("周五的日记", 1);
		java.util.Locale locale = java.util.Locale.getDefault();
		// The default locale is changed to US and restored in finally, so the change cannot leak
		// into later tests even if the assertion fails.
		java.util.Locale.setDefault(java.util.Locale.US);
		try {
			BlogMainActivity main = square();
			ListView list = list(main);
			View card = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
			assertEquals("周五", ((TextView) card.findViewById(R.id.weekText)).getText().toString());
		} finally {
			java.util.Locale.setDefault(locale);
		}
	}
}
