/*
 * Robolectric tests that drive the tools screen and each tool through its real views, with clicks,
 * typed text, synthetic drags and list item taps, then check texts, drawables, started intents,
 * toasts and saved files. Tests that need the app's databases run the startup screen once through
 * installed(); the rest start from Host.freshInstall alone. dueDateAtWeek writes the due date to
 * the database and to the static ImageState.dueDate, so the before and after pair puts that static
 * back after each test. The recipe and cartoon tests add content to AppServer before the screen
 * launches. The cartoon tests also hold the AppServer.class lock to keep a download in flight
 * while they look at the row.
 */
package com.sohu.yundian;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sohu.yundian.activity.MainActivity;
import com.sohu.yundian.activity.StartupActivity;
import com.sohu.yundian.activity.ToolsMainActivity;
import com.sohu.yundian.activity.menu.MenuDetailActivity;
import com.sohu.yundian.activity.menu.MenuMainActivity;
import com.sohu.yundian.activity.tool.CartoonActivity;
import com.sohu.yundian.activity.tool.CartoonDetailActivity;
import com.sohu.yundian.activity.tool.CheckTableActivity;
import com.sohu.yundian.activity.tool.HeightActivity;
import com.sohu.yundian.activity.tool.NewBornNeedsActivity;
import com.sohu.yundian.activity.tool.PredeliveryActivity;
import com.sohu.yundian.activity.tool.SexActivity;
import com.sohu.yundian.activity.tool.WeightActivity;
import com.sohu.yundian.activity.warm.WarmMainActivity;
import com.sohu.yundian.config.ImageState;
import com.sohu.yundian.database.InfoDao;
import com.sohu.yundian.model.DateItem;
import com.sohu.yundian.model.LinkItem;
import com.sohu.yundian.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;

/** Jobs 40-47: the tools screen and each tool it opens. */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobsTest {

	/**
	 * Holds the static due date from before the test, because dueDateAtWeek overwrites it for the
	 * whole process and later tests would otherwise see this test's week.
	 */
	private Date savedDueDate;

	@Before
	public void saveDueDate() {
		savedDueDate = ImageState.dueDate;
	}

	@After
	public void restoreDueDate() {
		ImageState.dueDate = savedDueDate;
	}

	/** A fresh install started once (the splash copies the databases in). */
	static Application installed() throws Exception {
		Application app = Host.freshInstall();
		Host.launch(StartupActivity.class, new Intent());
		// The splash starts its next screen, and clearing that queued intent keeps it from being
		// picked up by a later Host.next() or getNextStartedActivity() check.
		shadowOf(app).clearNextStartedActivities();
		return app;
	}

	/** The due date stored and read back as the due-date screen does, `week` weeks into the pregnancy. */
	static void dueDateAtWeek(Application app, int week) {
		DateItem due = new DateItem();
		// 280 days is 40 weeks, so the date is the days left plus one hour from now: for week 20
		// that is 280 - 140 = 140 days and an hour ahead, and for week 30 it is 70 days and an
		// hour.
		due.setDate(new Date(System.currentTimeMillis() + (280 - week * 7) * 86400000L + 3600000L));
		new InfoDao().saveYunqi(app, due);
		// The static is set from the value read back through InfoDao rather than from due, so the
		// screens that use ImageState see the date in the form the database returns.
		ImageState.dueDate = new InfoDao().getYunqi(app).getDate();
	}

	/** Jobs 40 + 46: home tools button -> tools screen; every button opens its tool, which shows. */
	@Test
	public void toolsScreenOpensEachTool() throws Exception {
		Application app = installed();
		dueDateAtWeek(app, 20);
		// The home screen's tools button only queues an intent, and Host.next() is expected to
		// turn it into the started ToolsMainActivity.
		Host.launch(MainActivity.class, new Intent()).findViewById(R.id.main_tools_btn).performClick();
		Activity tools = Host.next();
		assertTrue(tools instanceof ToolsMainActivity);
		// The two arrays are parallel: button i must start screen i, so adding or removing a tool
		// means changing both in the same order.
		int[] buttons = { R.id.sexButton, R.id.weightButton, R.id.heightButton, R.id.warmButton, R.id.menuButton,
				R.id.predeliveryButton, R.id.newBornNeedsButton, R.id.checkTableButton, R.id.cartoonButton };
		Class<?>[] screens = { SexActivity.class, WeightActivity.class, HeightActivity.class, WarmMainActivity.class,
				MenuMainActivity.class, PredeliveryActivity.class, NewBornNeedsActivity.class, CheckTableActivity.class,
				CartoonActivity.class };
		// Clears whatever was queued while the tools screen started, so the first
		// getNextStartedActivity in the loop returns the sex button's intent.
		shadowOf(app).clearNextStartedActivities();
		for (int i = 0; i < buttons.length; i++) {
			tools.findViewById(buttons[i]).performClick();
			// Only the class of the started intent is compared; none of these screens is created
			// by the loop.
			assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}
		// These two tools are launched on their own to check that each sets a drawable on its
		// image view when it starts.
		Activity bag = Host.launch(PredeliveryActivity.class, new Intent());
		assertNotNull(((ImageView) bag.findViewById(R.id.predelivery_img)).getDrawable());
		Activity needs = Host.launch(NewBornNeedsActivity.class, new Intent());
		assertNotNull(((ImageView) needs.findViewById(R.id.newborn_need_img)).getDrawable());
		// The back control must finish the screen rather than start another one.
		needs.findViewById(R.id.newborn_back).performClick();
		assertTrue(needs.isFinishing());
	}

	/** Job 41: first page = recipes 1-10, 更多 adds 11-20, a pull reloads 1-10, a tap opens that recipe's detail. */
	@Test
	public void recipesPageByPageThenDetail() throws Exception {
		installed();
		// Only recipe 3 gets detail HTML; position 3 is opened later and maps to id 3 because
		// position 0 is a header.
		AppServer.putRecipe(3, "<p>菠菜猪肝汤的做法</p>");
		MenuMainActivity menu = Host.launch(MenuMainActivity.class, new Intent());
		ListView list = menu.findViewById(R.id.menu_item_list);
		ListAdapter rows = list.getAdapter();
		// One header, ten recipes and one footer make 12 rows, and position i holds the recipe
		// with id i.
		assertEquals(1 + 10 + 1, rows.getCount());
		for (int i = 1; i <= 10; i++) assertEquals(i, ((LinkItem) rows.getItem(i)).getId());
		// The footer's own view is built and clicked, which loads the next page; Host.idle lets
		// that load finish before the adapter is read again.
		rows.getView(rows.getCount() - 1, null, list).performClick(); // footer 更多
		Host.idle();
		// The adapter is fetched again in case loading more installed a new adapter instance.
		rows = list.getAdapter();
		assertEquals(1 + 20 + 1, rows.getCount());
		for (int i = 1; i <= 20; i++) assertEquals(i, ((LinkItem) rows.getItem(i)).getId());
		// A 600-pixel downward drag, starting a quarter of the way down the list, counts as a pull
		// and brings back only the first ten recipes.
		drag(list, 0, 600); // pull down: back to the first page
		assertEquals(1 + 10 + 1, list.getAdapter().getCount());
		assertEquals(1, ((LinkItem) list.getAdapter().getItem(1)).getId());

		// Tapping the footer position must start nothing, so Host.next() is expected to give null.
		list.performItemClick(null, list.getCount() - 1, 0); // the footer is no recipe
		assertNull(Host.next());
		list.performItemClick(null, 3, 3);
		Activity detail = Host.next();
		assertTrue(detail instanceof MenuDetailActivity);
		// The detail fills in after its request to the server is answered, so the test settles
		// before reading the title and the page.
		Host.settle();
		assertEquals("菠菜猪肝汤", ((TextView) detail.findViewById(R.id.rec_item_title)).getText().toString());
		// The body is read from the data last passed to loadDataWithBaseURL, so the detail must
		// load its HTML that way and not by URL.
		assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.menu_detail_html))
				.getLastLoadDataWithBaseURL().data.contains("菠菜猪肝汤的做法"));
	}

	/** Job 42: month 3, age 25 -> the table's cell 男 with the boy picture; an empty age is refused. */
	@Test
	public void sexTable() throws Exception {
		Host.freshInstall();
		SexActivity sex = Host.launch(SexActivity.class, new Intent());
		TextView result = sex.findViewById(R.id.textResult);
		((EditText) sex.findViewById(R.id.month_input)).setText("3");
		// Per this test's comment, day_input holds the mother's age; with it empty, the click must
		// toast, leave the result blank and keep the screen open.
		sex.findViewById(R.id.calculate_button).performClick();
		assertEquals("请输入妈妈的年龄(18-45)", ShadowToast.getTextOfLatestToast());
		assertEquals("", result.getText().toString());
		assertFalse(sex.isFinishing());

		((EditText) sex.findViewById(R.id.day_input)).setText("25");
		sex.findViewById(R.id.calculate_button).performClick();
		assertEquals("男", result.getText().toString());
		// The picture is checked by the resource it was created from, so the screen must set it
		// from R.drawable.baby_boy.
		assertEquals(R.drawable.baby_boy, shadowOf(((ImageView) sex.findViewById(R.id.imgResult)).getDrawable())
				.getCreatedFromResId());
		((EditText) sex.findViewById(R.id.day_input)).setText("26");
		((EditText) sex.findViewById(R.id.month_input)).setText("4");
		sex.findViewById(R.id.calculate_button).performClick();
		// Month 4 with age 26 gives the other cell, which also shows that a second calculation
		// replaces the earlier result.
		assertEquals("女", result.getText().toString());
		sex.findViewById(R.id.reset_button).performClick();
		// The reset button closes the screen rather than clearing the fields.
		assertTrue(sex.isFinishing());
	}

	/** Jobs 43 + 44: adult height from the parents' heights for a boy and a girl; weight gain from height and weight. */
	@Test
	public void heightAndWeight() throws Exception {
		Host.freshInstall();
		HeightActivity height = Host.launch(HeightActivity.class, new Intent());
		((EditText) height.findViewById(R.id.height_father_text)).setText("175");
		((EditText) height.findViewById(R.id.height_mother_text)).setText("160");
		height.findViewById(R.id.btn_calculate).performClick();
		TextView predicted = height.findViewById(R.id.height_result_text);
		assertEquals("宝宝成年后的身高约为180.9厘米", predicted.getText().toString()); // (175+160)*1.08/2
		// The female button changes the formula for the same two heights, and calculate has to be
		// clicked again to see it.
		height.findViewById(R.id.height_female_btn).performClick();
		height.findViewById(R.id.btn_calculate).performClick();
		// 175 * 0.923 = 161.525, plus 160 is 321.525, halved is 160.7625, and it must read 160.8,
		// so the result is rounded to one decimal rather than cut off; the boy's 335 * 1.08 / 2 is
		// exactly 180.9.
		assertEquals("宝宝成年后的身高约为160.8厘米", predicted.getText().toString()); // (175*0.923+160)/2

		WeightActivity weight = Host.launch(WeightActivity.class, new Intent());
		TextView result = weight.findViewById(R.id.result_text);
		((EditText) weight.findViewById(R.id.height_input)).setText("160");
		((EditText) weight.findViewById(R.id.weight_input)).setText("52");
		// Height is in centimetres and weight in kilograms: 52 / (1.60 * 1.60) = 20.31, and after
		// the change below 70 / 2.56 = 27.34, which falls in the lower gain band.
		weight.findViewById(R.id.weight_calculate_button).performClick();
		assertEquals("孕期建议增重11.5-16公斤", result.getText().toString()); // BMI 20.3
		((EditText) weight.findViewById(R.id.weight_input)).setText("70");
		weight.findViewById(R.id.weight_calculate_button).performClick();
		assertEquals("孕期建议增重7-11.5公斤", result.getText().toString()); // BMI 27.3
	}

	/** Job 45: week 30 opens on visit 6 (28-32 weeks); a swipe moves to visit 7; a tab tap to visit 1. */
	@Test
	public void checkTableOpensOnThisWeekAndSwipes() throws Exception {
		// installed() has run the splash, and the due date is set 70 days and an hour ahead, which
		// is week 30.
		dueDateAtWeek(installed(), 30);
		CheckTableActivity check = Host.launch(CheckTableActivity.class, new Intent());
		ViewPager pager = check.findViewById(R.id.pager_view);
		ViewGroup tabs = check.findViewById(R.id.tab_container);
		// Pages and tabs count from zero, so visit 6 is page 5, and its tab is marked by the
		// blue_trans text colour.
		assertEquals(5, pager.getCurrentItem());
		assertEquals(check.getResources().getColor(R.color.blue_trans), ((TextView) tabs.getChildAt(5)).getCurrentTextColor());
		// Dragging left by 80% of the pager's width is far enough for ViewPager to settle on the
		// next page when the finger lifts.
		drag(pager, -0.8f * pager.getWidth(), 0);
		assertEquals(6, pager.getCurrentItem());
		// The tab highlight has to follow a page change made by swiping, not only one made by
		// tapping a tab.
		assertEquals(check.getResources().getColor(R.color.blue_trans), ((TextView) tabs.getChildAt(6)).getCurrentTextColor());
		tabs.getChildAt(0).performClick();
		// Host.idle lets the scroll started by the tab tap finish before the current item is read.
		Host.idle();
		assertEquals(0, pager.getCurrentItem());
	}

	/** A finger drawn across a view from its middle by (dx, dy). */
	private static void drag(View view, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		// x is the centre, while y is only a quarter of the height from the top, which gives the
		// downward recipe pull room inside the list.
		float x = view.getWidth() / 2f, y = view.getHeight() / 4f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Eight moves 10 ms apart, each adding an eighth of the offset; for dx = -0.8 * width
		// every step moves 0.1 of the width.
		for (int i = 1; i <= 8; i++)
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 8, y + dy * i / 8, 0));
		// The up event lands on the full offset at 90 ms, after the last move at 80 ms, so the
		// gesture ends where the moves stopped.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		// Idling runs any fling, page settle or refresh that the gesture started before the caller
		// makes its checks.
		Host.idle();
	}

	/** Job 47: the grid from the server; a tap downloads (progress, toast, file); a second tap shows it full size. */
	@Test
	public void cartoonDownloadsThenShows() throws Exception {
		Application app = Host.freshInstall();
		// The downloaded file is looked for under external storage, so the storage state is set to
		// mounted before the screen starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's SD card
		// A real 40 x 30 JPEG is encoded so the detail screen has something it can decode; its
		// width of 40 is checked at the end.
		Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		AppServer.addCartoon("孕肚第一月", jpeg.toByteArray(), 40, 30);
		CartoonActivity cartoon = Host.launch(CartoonActivity.class, new Intent());
		Host.settle();
		GridView grid = cartoon.findViewById(R.id.cartoon_thumb_grid);
		assertEquals(1, grid.getAdapter().getCount());
		View cell = grid.getChildAt(0);
		assertTrue(Host.texts(cell), Host.texts(cell).contains("孕肚第一月"));
		assertTrue(Host.texts(cell), Host.texts(cell).contains("点击下载"));
		// Cleared so that the null check after the first tap proves the download tap opened
		// nothing.
		shadowOf(app).clearNextStartedActivities();

		// AppServer's handlers take this same class lock before reading the store, so while the
		// test holds it the download cannot be answered and the row stays in its loading state.
		synchronized (AppServer.class) { // holds the server's answer: the row shows its progress bar meanwhile
			grid.performItemClick(null, 0, 0);
			// A new row view is asked for, so the visible progress bar has to come from the
			// adapter's own state and not from an old view.
			assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.cartoon_item_progress_bar).getVisibility());
		}
		// Settling after the lock is released lets the download finish, be saved and post its
		// toast.
		Host.settle();
		assertEquals("漫画下载成功！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
		File saved = new File(Environment.getExternalStorageDirectory(), "sohu/yundian/cartoon");
		// Exactly one file must be in that folder under external storage after one download.
		assertEquals(1, saved.list().length);
		// Once its file exists, the cell no longer offers the download text.
		assertTrue(Host.texts(grid.getChildAt(0)), !Host.texts(grid.getChildAt(0)).contains("点击下载"));

		// With the file on disk, the same tap now opens the detail, and its decoded width of 40
		// shows that it is this picture.
		grid.performItemClick(null, 0, 0);
		Activity detail = Host.next();
		assertTrue(detail instanceof CartoonDetailActivity);
		assertEquals(40, ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.cartoon_normal_img)).getDrawable())
				.getBitmap().getWidth());
	}

	/** Two quick taps save each cartoon under its own name; a picture that cannot be read leaves no file; reused cells show their own row. */
	@Test
	public void cartoonTapsKeepTheirOwnFiles() throws Exception {
		Host.freshInstall();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Field folder = CartoonActivity.class.getDeclaredField("CARTOON_DIR"); // set once, maybe in an earlier test
		folder.setAccessible(true);
		// Deleting the folder named by the static field means no file left by another test can
		// make a row count as already downloaded.
		Host.delete(new File((String) folder.get(null)));
		// Widths 40 and 20, both 10 high, so each detail screen can be told apart by the width of
		// its bitmap.
		for (int width : new int[] { 40, 20 }) {
			ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
			Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
			AppServer.addCartoon("宽" + width, jpeg.toByteArray(), width, 10);
		}
		// The third row's bytes are text, not an image, so that download cannot be decoded.
		AppServer.addCartoon("坏图", "不是图片".getBytes(), 1, 1);
		ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a phone: no picture from it
		CartoonActivity cartoon = Host.launch(CartoonActivity.class, new Intent());
		Host.settle();
		GridView grid = cartoon.findViewById(R.id.cartoon_thumb_grid);
		ListAdapter cells = grid.getAdapter();
		// Both taps happen while the server is held, so the two downloads are in flight at once,
		// which is when they could collide on one file name.
		synchronized (AppServer.class) {
			grid.performItemClick(null, 0, 0);
			grid.performItemClick(null, 1, 0);
			View busy = cells.getView(1, null, grid); // its progress shows; reused for a row not loading, it hides
			// Row 2 was never tapped, so a busy view reused for it must hide its bar, and
			// INVISIBLE rather than GONE is expected.
			assertEquals(View.INVISIBLE, cells.getView(2, busy, grid).findViewById(R.id.cartoon_item_progress_bar).getVisibility());
		}
		Host.settle();
		// Row 0 must open at width 40 and row 1 at width 20; if both had been written to one file,
		// one row would show the other's picture.
		for (int row = 0; row < 2; row++) { // each saved under its own name: a tap shows it
			grid.performItemClick(null, row, 0);
			Activity detail = Host.next();
			assertEquals(row == 0 ? 40 : 20, ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.cartoon_normal_img))
					.getDrawable()).getBitmap().getWidth());
		}
		View saved = cells.getView(0, null, grid); // a saved row's cell reused for one to download shows its size
		// A row not yet downloaded has to make its size visible even when it is drawn into a view
		// taken from a saved row.
		assertEquals(View.VISIBLE, cells.getView(2, saved, grid).findViewById(R.id.cartoon_item_size).getVisibility());

		grid.performItemClick(null, 2, 0);
		Host.settle();
		// The failure toast shows the bad picture was not accepted as a download.
		assertEquals("漫画下载失败！", ShadowToast.getTextOfLatestToast());
		grid.performItemClick(null, 2, 0); // no file left: offered for download again, not opened
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// Settling lets the repeated download run out before the test ends.
		Host.settle();
	}
}
