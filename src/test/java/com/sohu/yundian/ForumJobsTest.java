/*
 * Exercises the forum screens through Robolectric against AppServer: the ClubMainActivity thread
 * list, ClubDetailActivity with its WebView of replies, AddClubActivity and ClubCommentActivity.
 * Threads and replies are usually seeded directly through SHAppContext after logIn, and the
 * screens are then opened and driven by clicks and dispatched drags. The file's own settle waits
 * for app-package worker threads before running the main looper, so every server-bound action is
 * followed by settle. Child results reach the parent only through an explicit receiveResult.
 */
package com.sohu.yundian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.activity.club.AddClubActivity;
import com.sohu.yundian.activity.club.ClubCommentActivity;
import com.sohu.yundian.activity.club.ClubDetailActivity;
import com.sohu.yundian.activity.club.ClubMainActivity;
import com.sohu.yundian.activity.userinfo.LoginActivity;
import com.sohu.yundian.config.AppConfig;
import com.sohu.yundian.database.YundianDbHelper;
import com.sohu.yundian.model.StatItem;
import com.sohu.yundian.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 30-33: the forum tab against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest {

	private Application app;
	private SHAppContext sha;

	@Before
	public void setUp() throws Exception {
		app = Host.freshInstall();
		sha = (SHAppContext) app;
		AppConfig.dbMode = 0; // as StartupActivity does on start: the shipped database
		new YundianDbHelper(app).checkAndCopy();
	}

	/** Registers and logs in through the server as LoginActivity does, storing what it stores. */
	private void logIn(String account) throws Exception {
		sha.register(account, "secret1", account + "妈");
		StatItem r = sha.loginWithPassword(account, "secret1");
		app.getSharedPreferences("userinfo", 0).edit().putString("passport", r.getPassport())
				.putString("token", r.getToken()).putString("uid", r.getUid())
				.putString("uuid", r.getUuid()).commit();
	}

	/** Waits for the app's worker threads (server calls), then runs what they posted. */
	private static void settle() throws InterruptedException {
		// Waits at most 300 × 10 ms, about 3 s. After that it runs the looper anyway, so a hung
		// call never blocks the test forever.
		for (int i = 0; i < 300 && busy(); i++) Thread.sleep(10);
		Host.idle();
	}

	private static boolean busy() {
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.isAlive() && t.getClass().getName().startsWith("com.sohu.yundian.")) return true;
		return false;
	}

	private void logOut() {
		app.getSharedPreferences("userinfo", 0).edit().clear().commit();
	}

	/** Titles the list's rows show, top to bottom. */
	private static List<String> rows(ListView list) {
		List<String> titles = new ArrayList<>();
		for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++)
			titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title_text))
					.getText().toString());
		return titles;
	}

	private static void drag(View view, float x1, float y1, float x2, float y2) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
		// There are four moves at quarter steps between the two points. For a drag from y=20 to
		// 600, the moves land at 165, 310, 455 and 600.
		for (int i = 1; i <= 4; i++)
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
					x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, y2, 0));
	}

	private static String html(ClubDetailActivity detail) {
		// Checks the HTML last passed to loadDataWithBaseURL, not a rendered page.
		return shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
	}

	private ClubMainActivity openForum() throws Exception {
		ClubMainActivity main = Host.launch(ClubMainActivity.class, new Intent());
		settle();
		return main;
	}

	private ClubDetailActivity open(ClubMainActivity main, int row) throws Exception {
		ListView list = main.findViewById(R.id.listView);
		// No row view is passed. The position is shifted past the header rows, so row 0 is the
		// first thread.
		list.performItemClick(null, row + list.getHeaderViewsCount(), 0);
		ClubDetailActivity detail = (ClubDetailActivity) Host.next();
		settle();
		return detail;
	}

	@Test
	public void browseThreads_pullToRefreshAndLoadMore() throws Exception {
		logIn("writer");
		// Eleven threads make one full page of 10 plus one left over for page 2.
		for (int i = 1; i <= 11; i++) sha.addThread("话题" + i, "内容" + i);
		ClubMainActivity main = openForum();
		ListView list = main.findViewById(R.id.listView);
		assertEquals("话题11", rows(list).get(0));
		assertEquals(10, rows(list).size());

		sha.addThread("新话题", "刚发的");
		drag(list, 100, 20, 100, 600); // pull down and release
		settle();
		assertEquals("新话题", rows(list).get(0));
		// Once the refresh ends, the header shows 下拉刷新 again.
		assertTrue(Host.texts(main).contains("下拉刷新"));

		View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
		footer.performClick(); // 更多
		settle();
		assertEquals(12, rows(list).size());
		assertEquals("话题1", rows(list).get(11));

		// A click on the footer's position must not open a detail screen.
		list.performItemClick(footer, list.getCount() - 1, 0); // footer is no thread
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void readThread_swipePagesOfReplies() throws Exception {
		logIn("writer");
		sha.addThread("长帖", "楼主的话");
		// Thread "1" is the thread created just above. Twelve replies fill page 1 with 10 and
		// leave 2 for page 2.
		for (int i = 1; i <= 12; i++) sha.postReply("1", "回复第" + i + "条");
		ClubDetailActivity detail = open(openForum(), 0);
		assertTrue(Host.texts(detail).contains("长帖"));
		assertTrue(html(detail).contains("楼主的话"));
		assertTrue(html(detail).contains("回复第10条"));
		assertFalse(html(detail).contains("回复第11条"));

		WebView web = detail.findViewById(R.id.webView);
		// A leftward swipe from x=400 to 50 loads page 2, which holds reply 12. Matching "回复第1条<"
		// with the '<' keeps 回复第10–12条 from counting as reply 1.
		drag(web, 400, 100, 50, 100); // swipe left: next page
		settle();
		assertTrue(html(detail).contains("回复第12条"));
		assertFalse(html(detail).contains("回复第1条<"));
		assertNotNull(((ImageView) detail.findViewById(R.id.pageBackground)).getDrawable());

		drag(web, 50, 100, 400, 100); // swipe right: back to page 1
		settle();
		assertTrue(html(detail).contains("回复第1条<"));
	}

	@Test
	public void startThread_loginGateThenPostShowsInList() throws Exception {
		logIn("writer");
		for (int i = 1; i <= 11; i++) sha.addThread("话题" + i, "内容" + i);
		logOut();
		ClubMainActivity main = openForum();
		ListView list = main.findViewById(R.id.listView);
		// Page 2 is already loaded, so the check after posting shows that the refresh starts again
		// from page 1.
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick(); // 更多: page 2
		settle();
		main.findViewById(R.id.newPostButton).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		logIn("poster");
		main.findViewById(R.id.newPostButton).performClick();
		Intent request = shadowOf(app).getNextStartedActivity();
		// The screen is launched with the intent the main list started, so its result can be
		// routed back with receiveResult.
		AddClubActivity add = Host.launch(AddClubActivity.class, request);
		((EditText) add.findViewById(R.id.titleInput)).setText("第一次发帖");
		((EditText) add.findViewById(R.id.bodyInput)).setText("大家好");
		add.findViewById(R.id.submitButton).performClick();
		settle();
		assertTrue(add.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

		shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(add).getResultIntent());
		settle();
		assertEquals("第一次发帖", rows(list).get(0)); // the refresh starts again at page 1
		assertEquals("第一次发帖", AppServer.threadTitles().get(0));
	}

	@Test
	public void replyToThread_loginGateThenReplyShows() throws Exception {
		logIn("writer");
		sha.addThread("求助", "请问大家");
		logOut();
		ClubMainActivity main = openForum();
		ClubDetailActivity detail = open(main, 0);
		detail.findViewById(R.id.commentButton).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		logIn("replier");
		detail.findViewById(R.id.commentButton).performClick();
		ClubCommentActivity reply = (ClubCommentActivity) Host.next();
		((EditText) reply.findViewById(R.id.replyInput)).setText("多喝水");
		reply.findViewById(R.id.sendButton).performClick();
		settle();
		// A reply is accepted with a toast saying it awaits review, and the reply screen closes.
		assertEquals("回帖成功,请等待审核", ShadowToast.getTextOfLatestToast());
		assertTrue(reply.isFinishing());

		detail.findViewById(R.id.backButton).performClick();
		assertTrue(detail.isFinishing());
		drag(main.findViewById(R.id.listView), 100, 20, 100, 600);
		settle();
		// The reply appears only after a pull refresh and reopening the thread.
		assertTrue(html(open(main, 0)).contains("多喝水"));
	}

	@Test
	public void failuresAndFavourite_closeIndicatorsAndKeepTheButton() throws Exception {
		logIn("writer");
		sha.addThread("收藏帖", "内容");
		ClubMainActivity main = openForum();
		ClubDetailActivity detail = open(main, 0);
		ImageView heart = detail.findViewById(R.id.favoriteButton);
		heart.performClick();
		// The first click favourites the thread and the second unfavourites it.
		heart.performClick(); // unfavourite: the heart stays, drawn unfilled
		assertEquals(R.drawable.blog_detail_collect_btn, shadowOf(heart.getDrawable()).getCreatedFromResId());
		detail.findViewById(R.id.backButton).performClick();
		// Leaving after an unfavourite returns result code 1.
		assertEquals(1, shadowOf(detail).getResultCode()); // the favourites list drops it

		ClubCommentActivity reply = Host.launch(ClubCommentActivity.class,
				new Intent().putExtra("threadid", "99")); // a thread the server does not have
		((EditText) reply.findViewById(R.id.replyInput)).setText("你好");
		reply.findViewById(R.id.sendButton).performClick();
		settle();
		assertEquals("回帖失败", ShadowToast.getTextOfLatestToast());
		assertFalse(reply.isFinishing());

		AppServer.stop(); // no answer: the pull-down header still closes
		try {
			ListView list = main.findViewById(R.id.listView);
			drag(list, 100, 20, 100, 600);
			// The header shows 正在刷新... while the call runs. It must clear after the failure, and
			// the old rows stay.
			assertTrue(Host.texts(main).contains("正在刷新..."));
			settle();
			assertFalse(Host.texts(main).contains("正在刷新..."));
			assertEquals("收藏帖", rows(list).get(0));
		} finally {
			AppServer.start(app.getString(R.string.server_url));
		}
	}

	@Test
	public void failuresSaySo_listsStayRight() throws Exception {
		logIn("writer");
		for (int i = 1; i <= 11; i++) sha.addThread("话题" + i, "内容" + i);
		ClubMainActivity main = openForum();
		ListView list = main.findViewById(R.id.listView);
		drag(list, 100, 20, 100, 600); // a pull: the rows on screen stay whole until the answer is put in
		// The test waits for the workers without running the looper, so the answer is not yet
		// applied and 话题11 is still on top.
		for (int i = 0; i < 300 && busy(); i++) Thread.sleep(10);
		assertEquals("话题11", rows(list).get(0));
		settle();
		// With the server stopped, 更多 fails with a toast and the page number must not advance.
		AppServer.stop(); // 更多 with no answer says so; the next 更多 asks for the same page
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		settle();
		assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());

		AddClubActivity add = Host.launch(AddClubActivity.class, new Intent());
		((EditText) add.findViewById(R.id.titleInput)).setText("新话题");
		((EditText) add.findViewById(R.id.bodyInput)).setText("内容");
		add.findViewById(R.id.submitButton).performClick();
		settle();
		assertEquals("发送失败！", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(add.isFinishing());
		ClubCommentActivity reply = Host.launch(ClubCommentActivity.class, new Intent().putExtra("threadid", "1"));
		((EditText) reply.findViewById(R.id.replyInput)).setText("你好");
		reply.findViewById(R.id.sendButton).performClick();
		settle();
		assertEquals("回帖失败", ShadowToast.getTextOfLatestToast());
		assertFalse(reply.isFinishing());

		AppServer.start(app.getString(R.string.server_url)); // an empty server
		((EditText) add.findViewById(R.id.bodyInput)).setText(""); // refused: no body
		add.findViewById(R.id.submitButton).performClick();
		settle();
		assertEquals("发送失败！", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		logIn("writer");
		for (int i = 1; i <= 11; i++) sha.addThread("话题" + i, "内容" + i);
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		settle();
		// The server was restarted empty and reseeded with 11 threads. Re-asking page 2 adds only
		// 话题1, so 10 + 1 = 11 rows, which shows that the failed 更多 did not move the page on.
		assertEquals(11, rows(list).size());
		assertEquals("话题1", rows(list).get(10));

		// A pull against an empty server clears the list instead of keeping the old rows.
		AppServer.start(app.getString(R.string.server_url)); // no threads left: a pull empties the list
		drag(list, 100, 20, 100, 600);
		settle();
		assertEquals(0, rows(list).size());
	}
}
