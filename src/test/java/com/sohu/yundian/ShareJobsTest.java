/*
 * Drives the settings, feedback, crash, account-binding and share screens end to end under
 * Robolectric. AppServer answers the app's server calls, and StatusesAPI.posts and n.sent collect
 * what would be posted to Weibo and WeChat. Each test starts from installed(): a fresh install
 * with the main database copied, external storage mounted and a due date in the static
 * ImageState.dueDate, which noDueDate() clears again. Helpers find the settings list's bind
 * buttons, fill the feedback form, and carry an update offer through to the saved file and its
 * notification.
 */
package com.sohu.yundian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sohu.yundian.activity.AdviceMainActivity;
import com.sohu.yundian.activity.MainActivity;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.activity.blog.BlogDetailActivity;
import com.sohu.yundian.activity.UserInfoMainActivity;
import com.sohu.yundian.activity.YunQingDetailActivity;
import com.sohu.yundian.config.ImageState;
import com.sohu.yundian.config.StoragePaths;
import com.sohu.yundian.database.YundianDbHelper;
import com.sohu.yundian.model.BlogPost;
import com.sohu.yundian.server.AppServer;
import com.sohu.yundian.service.UpdateService;
import com.sohu.yundian.share.tencent.OAuthV2AuthorizeWebView;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.n;
import com.tencent.weibo.oauthv2.AuthorizePage;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.api.StatusesAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** Jobs 20, 21, 27, 28, 29: update, feedback, crash report, Weibo binding, sharing. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

	/**
	 * The application from Host.freshInstall(); shadowOf(app) reads the activities and services it
	 * has started.
	 */
	Application app;

	/** A fresh install past StartupActivity with a due date stored, as home and settings need. */
	@Before
	public void installed() throws Exception {
		app = Host.freshInstall();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone has its SD card
		// Copies the shipped main database from the assets, so the home and settings screens find
		// their tables.
		new YundianDbHelper(app).checkAndCopy();
		// 100 days ahead: 100 × 86 400 000 ms is 8 640 000 000, beyond Integer.MAX_VALUE, so the L
		// suffix keeps the product in long arithmetic.
		ImageState.dueDate = new Date(System.currentTimeMillis() + 100L * 86400000L);
	}

	@After
	public void noDueDate() {
		// ImageState.dueDate is static, so it is reset after every test and does not carry over
		// into the next one.
		ImageState.dueDate = null;
	}

	/** Job 20: settings row 版本 -> 当前已是最新版本; a newer version -> dialog -> confirm -> download. */
	@Test
	public void updateFromSettings() throws Exception {
		UserInfoMainActivity settings = Host.launch(UserInfoMainActivity.class, new Intent());
		Host.settle();
		ListView rows = settings.findViewById(R.id.grid_listview);
		// A null view is enough here, because the listener only needs position 10 and id 10.
		rows.performItemClick(null, 10, 10);
		Host.settle();
		// No newer version has been registered on AppServer yet, so the check reports the app as
		// current.
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
		byte[] apk = "apk of 9.1".getBytes();
		// Registers version 9.1 with its file bytes, so the second click finds an update.
		// confirmAndDownload later compares the saved file against these bytes.
		AppServer.setLatestVersion("9.1", "新版本9.1", apk);
		rows.performItemClick(null, 10, 10);
		Host.settle();
		confirmAndDownload(apk);
	}

	/** Job 20 on home start: the automatic check offers the same download. */
	@Test
	public void updateOnHomeStart() throws Exception {
		byte[] apk = "apk of 2.0".getBytes();
		AppServer.setLatestVersion("2.0", "新版本2.0", apk);
		// Launching home on its own triggers the update check, without touching any settings row.
		Host.launch(MainActivity.class, new Intent());
		Host.settle();
		confirmAndDownload(apk);
	}

	/** Job 20: an update whose file comes back empty ends in the failure notice. */
	@Test
	public void emptyUpdateDownloadFails() throws Exception {
		// An empty file body is what sends the download into its failure path.
		AppServer.setLatestVersion("9.2", "新版本9.2", new byte[0]);
		UserInfoMainActivity settings = Host.launch(UserInfoMainActivity.class, new Intent());
		Host.settle();
		((ListView) settings.findViewById(R.id.grid_listview)).performItemClick(null, 10, 10);
		Host.settle();
		// Confirming only records a service start, which the next lines run by hand.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		// Robolectric does not run started services, so UpdateService is built from the recorded
		// intent and given one start command with start id 1.
		Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		Host.settle();
		// Notification id 0 is the same id that confirmAndDownload checks for the success text.
		Notification failed = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		assertEquals("下载失败，请稍后重试", failed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	/** Job 21: settings -> 意见反馈 -> sent; with the server gone -> 发送失败. */
	@Test
	public void feedbackReachesTheServerAndFailureIsShown() throws Exception {
		UserInfoMainActivity settings = Host.launch(UserInfoMainActivity.class, new Intent());
		Host.settle();
		((ListView) settings.findViewById(R.id.grid_listview)).performItemClick(null, 7, 7);
		Activity advice = Host.next();
		submitAdvice(advice, "建议", "希望加上夜间模式");
		// The server stores title and content joined by a newline.
		assertEquals(List.of("建议\n希望加上夜间模式"), AppServer.feedback());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("感谢您的建议"));
		assertTrue(advice.isFinishing());

		// A second feedback screen is launched directly, because the first one has already
		// finished.
		Activity again = Host.launch(AdviceMainActivity.class, new Intent());
		// With the server stopped, sending fails and the screen stays open for another try.
		AppServer.stop();
		submitAdvice(again, "再提", "内容");
		assertEquals("发送失败！", ShadowToast.getTextOfLatestToast());
		assertFalse(again.isFinishing());
		AppServer.start(app.getString(R.string.server_url)); // back for the tests after
	}

	/** Job 27: uncaught error -> crash dialog -> 发送 mails the report and exits (refused here). */
	@Test
	public void crashShowsTheReportDialog() throws Exception {
		// A screen in the foreground is needed, because the assertions below expect the report to
		// finish it.
		Activity screen = Host.launch(AdviceMainActivity.class, new Intent());
		// The uncaught exception reaches the JVM's default uncaught-exception handler, and the
		// test expects that handler to show the crash dialog.
		Thread worker = new Thread(() -> { throw new IllegalStateException("boom"); });
		worker.start();
		worker.join();
		AlertDialog dialog = null;
		// The dialog can appear after the worker ends, so the latest dialog is polled for up to 50
		// × 100 ms = 5 s.
		for (int i = 0; i < 50 && dialog == null; i++) {
			Thread.sleep(100);
			dialog = ShadowAlertDialog.getLatestAlertDialog();
		}
		assertEquals(app.getString(R.string.dialog_crash_message), shadowOf(dialog).getMessage().toString());
		List<Integer> exits = Collections.synchronizedList(new ArrayList<>());
		// Sending the report calls System.exit. This manager records each exit status and throws
		// instead, so the test JVM survives. The two checkPermission overrides allow everything
		// else, including setting the manager back to null.
		System.setSecurityManager(new SecurityManager() {
			@Override public void checkPermission(Permission perm) {}
			@Override public void checkPermission(Permission perm, Object context) {}
			@Override public void checkExit(int status) {
				exits.add(status);
				throw new SecurityException("no exit in tests");
			}
		});
		try {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// The exit can come later than the click, so the list is polled for up to 5 s.
			for (int i = 0; i < 50 && exits.isEmpty(); i++) Thread.sleep(100);
		} finally {
			// Reset in finally, so later tests run without the exit hook even if the click throws.
			System.setSecurityManager(null);
		}
		// Exactly one exit, with status 0.
		assertEquals(List.of(0), exits);
		assertTrue(screen.isFinishing());
		// The started activity carries the mail intent inside its EXTRA_INTENT, the way a chooser
		// intent does.
		Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Exception: boom"));
	}

	/** Job 28: settings rows 5 (Sina) and 6 (Tencent) bind and unbind; the button shows it. */
	@Test
	public void bindAndUnbindWeiboAccounts() throws Exception {
		UserInfoMainActivity settings = Host.launch(UserInfoMainActivity.class, new Intent());
		Host.settle();
		// bottom_btn marks an unbound account and bottom_btn_on a bound one.
		assertEquals(R.drawable.bottom_btn, bindButtonState(settings, 5));
		// Sina binding completes within the click and saves Weibo.standInToken under the "token"
		// key.
		bindButton(settings, 5).performClick();
		assertEquals(R.drawable.bottom_btn_on, bindButtonState(settings, 5));
		assertEquals(Weibo.standInToken, app.getSharedPreferences("com_weibo_sdk_android", 0).getString("token", null));

		// Tencent binding instead starts a sign-in page for a result, which is recorded rather
		// than run.
		bindButton(settings, 6).performClick();
		ShadowActivity.IntentForResult signIn = shadowOf(settings).getNextStartedActivityForResult();
		Activity page = Host.launch(OAuthV2AuthorizeWebView.class, signIn.intent);
		WebView web = page.findViewById(R.id.oauthweb_webview);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, AuthorizePage.lastRedirectUrl); // taps 授权
		// The result is handed back to settings by hand, with the code and intent the page set.
		shadowOf(settings).receiveResult(signIn.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
		assertEquals(R.drawable.bottom_btn_on, bindButtonState(settings, 6));
		assertEquals(AuthorizePage.standInToken, app.getSharedPreferences("tencent_token_keeper", 0).getString("token", null));

		// Clicking a bound row again unbinds it.
		bindButton(settings, 5).performClick();
		bindButton(settings, 6).performClick();
		assertEquals(R.drawable.bottom_btn, bindButtonState(settings, 5));
		assertEquals(R.drawable.bottom_btn, bindButtonState(settings, 6));
	}

	/** Jobs 28 + 29: a bound Sina account shares a diary without signing in again. */
	@Test
	public void shareDiaryToBoundSinaWeibo() throws Exception {
		// A local of the app's own type hides the field and gives access to its account and blog
		// calls.
		SHAppContext app = (SHAppContext) this.app;
		app.register("mama", "pw", "小芳");
		// Puts the passport and a fresh login token into the userinfo preferences, so the screens
		// that read them act as this account.
		app.getSharedPreferences("userinfo", 0).edit().putString("passport", "mama")
				.putString("token", app.loginWithPassword("mama", "pw").getToken()).commit();
		app.publishBlog("第20周", "胎动了", null, "2024-05-01 10:00", "", 1);
		// The first blog of page 1 is the one just published, and its id opens the diary screen.
		int blogId = ((BlogPost) app.fetchBlogs(1, false).getBlogs().get(0)).getId();
		UserInfoMainActivity settings = Host.launch(UserInfoMainActivity.class, new Intent());
		Host.settle();
		// Sina is bound first, so the share below must reuse the saved token.
		bindButton(settings, 5).performClick();
		// Kept to compare with the posted token and to restore the static field in finally,
		// because other tests read it.
		String token = Weibo.standInToken;
		Weibo.standInToken = null; // a second sign-in would now be cancelled
		// posts is static and collects every post, so clearing it makes index 0 this test's post.
		StatusesAPI.posts.clear();
		try {
			Activity diary = Host.launch(BlogDetailActivity.class, new Intent().putExtra("blog_id", blogId));
			Host.settle();
			diary.findViewById(R.id.blog_detail_share_button).performClick();
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 新浪微博
			Activity share = Host.next();
			// The suggested text embeds the diary title 第20周.
			String text = "我在云朵怀孕宝典Android客户端上找到了一篇不错的日志，第20周推荐准妈妈们都来看看";
			assertEquals(text, ((EditText) share.findViewById(R.id.share_content)).getText().toString());
			share.findViewById(R.id.share_add_btn).performClick();
			Host.idle();
			assertEquals(text, StatusesAPI.posts.get(0).status);
			assertEquals(token, StatusesAPI.posts.get(0).token);
			// A diary share sends no picture.
			assertNull(StatusesAPI.posts.get(0).imagePath);
			assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
			assertTrue(share.isFinishing());
		} finally {
			Weibo.standInToken = token;
		}
	}

	/** Job 29: a week tip to Sina (signing in, with its picture), WeChat moments, unbound Tencent. */
	@Test
	public void shareWeekTipWithPictureToWeiboAndWeChat() throws Exception {
		Intent tip = new Intent().putExtra("now_week", 20).putExtra("desc_title", "第20周").putExtra("desc_content", "宝宝会踢腿了");
		Activity detail = Host.launch(YunQingDetailActivity.class, tip);
		StatusesAPI.posts.clear();
		detail.findViewById(R.id.shareButton).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 新浪微博
		Activity share = Host.next();
		// The picture button is shown for a week tip.
		assertEquals(View.VISIBLE, share.findViewById(R.id.share_iamge_btn).getVisibility());
		EditText text = share.findViewById(R.id.share_content);
		TextView count = share.findViewById(R.id.share_num_text);
		int normal = count.getCurrentTextColor();
		// 150 characters is 10 over the 140 limit, so the counter shows 10 and sending is
		// disabled.
		text.setText("x".repeat(150));
		assertEquals("10", count.getText().toString());
		assertFalse(share.findViewById(R.id.share_add_btn).isEnabled());
		// Back under the limit, sending is allowed again, and the click below depends on that.
		text.setText("孕期助手提示本周第20周");
		assertEquals(normal, count.getCurrentTextColor()); // back under 140: no longer red
		share.findViewById(R.id.share_add_btn).performClick();
		Host.idle();
		assertEquals("孕期助手提示本周第20周", StatusesAPI.posts.get(0).status);
		// The week tip's picture is saved to a non-empty file, and its path goes with the post.
		assertTrue(new File(StatusesAPI.posts.get(0).imagePath).length() > 0);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		detail.findViewById(R.id.shareButton).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3); // 微信朋友圈
		// The last request in n.sent is the one this click sent.
		SendMessageToWX.Req sent = n.sent.get(n.sent.size() - 1);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene);
		// The description joins the share text and the tip content with a run of spaces.
		assertEquals("孕期助手提示本周第20周        宝宝会踢腿了", sent.message.description);

		detail.findViewById(R.id.shareButton).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 腾讯微博, not bound
		assertEquals("请先在设置中绑定腾讯微博", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Fills title and content, taps send and settles, so the caller can check the toast and
	 * finishing state at once.
	 */
	private static void submitAdvice(Activity advice, String title, String content) throws Exception {
		((EditText) advice.findViewById(R.id.advice_title_text)).setText(title);
		((EditText) advice.findViewById(R.id.advice_content_text)).setText(content);
		advice.findViewById(R.id.addadvice_add_btn).performClick();
		Host.settle();
	}

	/**
	 * Builds a new row view from the adapter on every call, so the button reflects the current
	 * binding and not a view kept from earlier.
	 */
	private static Button bindButton(UserInfoMainActivity settings, int row) {
		ListView rows = settings.findViewById(R.id.grid_listview);
		return rows.getAdapter().getView(row, null, rows).findViewById(R.id.list_item_share_btn);
	}

	private static int bindButtonState(UserInfoMainActivity settings, int row) {
		// getCreatedFromResId gives the drawable resource the background came from, which tells a
		// bound row from an unbound one.
		return shadowOf(bindButton(settings, row).getBackground()).getCreatedFromResId();
	}

	/**
	 * Shared tail of the update tests. It expects an offer starting with 新版本, confirms it and runs
	 * UpdateService from its recorded start. It then checks that sdRootPath/update/<app_name>.apk
	 * holds the given bytes and that notification 0 reports completion.
	 */
	private void confirmAndDownload(byte[] apk) throws Exception {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("新版本"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		// The confirm only records the service start, so its intent is checked to target
		// UpdateService.
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
		Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
		Host.settle();
		File file = new File(StoragePaths.sdRootPath, "update/" + app.getString(R.string.app_name) + ".apk");
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
		Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		assertEquals("下载完成,点击安装。", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}
}
