/*
 * Checks the first-launch flow and due-date entry against the real activities, stepping through
 * started intents by hand and handing activity results back explicitly. Each test begins from
 * Host.freshInstall(), and dates are built from today with Calendar, so the checks hold on any day
 * they run. pickAndConfirm sets the picker and taps confirm, and homeOf builds the home tab
 * directly to read its texts. The last test shows that each shipped-database copier leaves nothing
 * behind when its asset cannot be read.
 */
package com.sohu.yundian;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.DatePicker;

import com.sohu.yundian.activity.FirstMainActivity;
import com.sohu.yundian.activity.MainActivity;
import com.sohu.yundian.activity.SetExpectedDateActivity;
import com.sohu.yundian.activity.StartupActivity;
import com.sohu.yundian.activity.guide.GuideMainActivity;
import com.sohu.yundian.activity.guide.ScrollLayout;
import com.sohu.yundian.config.StoragePaths;
import com.sohu.yundian.database.DatabaseLoader;
import com.sohu.yundian.database.YundianDbHelper;
import com.sohu.yundian.sqlite.DBCopy;
import com.sohu.yundian.view.choicecity.CityDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Jobs 1 and 2: first launch (splash, guide, due date) and setting the due date. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

	/** Job 1: splash -> guide -> due-date screen; then splash -> tab host with 怀孕第N周. */
	@Test
	public void firstLaunchThenDueDateThenHome() throws Exception {
		Application app = Host.freshInstall();
		StartupActivity splash = Host.launch(StartupActivity.class, new Intent());
		Intent toGuide = shadowOf(app).getNextStartedActivity();
		assertEquals(GuideMainActivity.class.getName(), toGuide.getComponent().getClassName());
		GuideMainActivity guide = Host.launch(GuideMainActivity.class, toGuide);
		ScrollLayout pages = guide.findViewById(R.id.guide_scroll_layout);
		// Moves to the last guide page, where the start button is tapped.
		pages.snapToScreen(pages.getChildCount() - 1);
		Host.idle();
		guide.findViewById(R.id.guide_skip_button).performClick();
		assertTrue(guide.isFinishing());
		// Handing the guide's result back to the splash is what moves it on to the due-date
		// screen.
		shadowOf(splash).receiveResult(toGuide, shadowOf(guide).getResultCode(), null);
		Activity dateScreen = Host.next();
		assertTrue(dateScreen instanceof SetExpectedDateActivity);

		Calendar due = Calendar.getInstance();
		due.add(Calendar.DAY_OF_YEAR, 100);
		pickAndConfirm(dateScreen, due);
		Activity tabs = Host.next();
		assertTrue(tabs instanceof FirstMainActivity);
		// A due date 100 days ahead leaves 99 days on home. Of 280 days, 181 have passed, and 181
		// / 7 in integer division gives week 25.
		int week = (280 - 99) / 7;
		assertEquals("孕情", ((FirstMainActivity) tabs).getTabHost().getCurrentTabTag());
		String home = homeOf(tabs);
		// The home text is the assertion message, so a failure shows what home displayed.
		assertTrue(home, home.contains("怀孕第" + week + "周\n") && home.contains("\n99\n"));

		// second start: no guide, no date screen, straight to the tab host
		Host.launch(StartupActivity.class, new Intent());
		Activity again = Host.next();
		assertTrue(again instanceof FirstMainActivity);
		assertTrue(homeOf(again).contains("怀孕第" + week + "周\n"));
	}

	/** Job 1, BACK on the first-run guide: the splash closes instead of staying stuck, and the guide shows again next time. */
	@Test
	public void backOnGuideClosesSplash() throws Exception {
		Application app = Host.freshInstall();
		StartupActivity splash = Host.launch(StartupActivity.class, new Intent());
		Intent toGuide = shadowOf(app).getNextStartedActivity();
		GuideMainActivity guide = Host.launch(GuideMainActivity.class, toGuide);
		// BACK replaces the start button here, and the result code it leaves is what the splash
		// reacts to.
		guide.onBackPressed();
		shadowOf(splash).receiveResult(toGuide, shadowOf(guide).getResultCode(), null);
		assertTrue(splash.isFinishing());
		// Nothing else is started: no due-date screen follows a guide left with BACK.
		assertNull(shadowOf(app).getNextStartedActivity());
		Host.launch(StartupActivity.class, new Intent());
		assertEquals(GuideMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	/** Job 2: bad dates are refused with a toast; mode 2 stores last period + 9 months + 7 days in sh_yunqi. */
	@Test
	public void dueDateFromLastPeriodAndBadDates() throws Exception {
		Application app = Host.freshInstall();
		Host.launch(StartupActivity.class, new Intent());
		// Drops the guide start recorded by the splash, so later getNextStartedActivity checks see
		// only what the date screen starts.
		shadowOf(app).clearNextStartedActivities();
		Activity screen = Host.launch(SetExpectedDateActivity.class, new Intent());
		// Three days in the past and 290 days ahead are both refused as due dates.
		for (int days : new int[] { -3, 290 }) {
			Calendar bad = Calendar.getInstance();
			bad.add(Calendar.DAY_OF_YEAR, days);
			pickAndConfirm(screen, bad);
			assertEquals("请设置正确的预产期", ShadowToast.getTextOfLatestToast());
		}
		// Switches the screen to entering the last period instead of the due date.
		screen.findViewById(R.id.lastPeriodButton).performClick();
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_YEAR, 3);
		// A last period three days in the future is refused, and nothing is started.
		pickAndConfirm(screen, day);
		assertEquals("请设置正确的末次月经时间", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());

		// Moves to 60 days before today and pins the day to the 1st, which keeps the nine-month
		// step below clear of Calendar's month-end clamping.
		day.add(Calendar.DAY_OF_YEAR, -63);
		day.set(Calendar.DAY_OF_MONTH, 1);
		pickAndConfirm(screen, day);
		assertEquals(FirstMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// The expected value is last period + 9 months + 7 days, so the 1st of a month maps to the
		// 8th nine months later.
		day.add(Calendar.MONTH, 9);
		day.add(Calendar.DAY_OF_YEAR, 7);
		// Reads the stored row straight from the app's database file under Host.DATA.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(Host.DATA + "/databases/yundian_new.db", null, SQLiteDatabase.OPEN_READONLY);
		Cursor row = db.rawQuery("select expected_date from sh_yunqi", null);
		assertTrue(row.moveToFirst());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), row.getString(0));
		row.close();
		db.close();
	}

	/** A shipped database whose copy breaks off (here: its asset can't be read) leaves no file behind, so the next
	 *  start copies it whole instead of opening the broken one: the SD-card copy (DatabaseLoader, DBCopy), the main one and the cities. */
	@Test
	public void brokenDatabaseCopyIsRedone() throws Exception {
		Application app = Host.freshInstall();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Returns the system's asset manager, which lacks the app's shipped files, so every copier
		// fails while reading its asset.
		Context noAssets = new ContextWrapper(app) {
			@Override public AssetManager getAssets() { return Resources.getSystem().getAssets(); }
		};
		File sd = new File(StoragePaths.appDataPath);
		// Starts with no file, so any file found afterwards could only come from the failed copy.
		sd.delete();
		// A failed copy returns null and leaves no partial file.
		assertNull(new DatabaseLoader(noAssets).openDatabase());
		assertFalse(sd.exists());
		// With the real assets, the same loader copies and opens a usable database.
		SQLiteDatabase db = new DatabaseLoader(app).openDatabase();
		assertTrue(DatabaseUtils.queryNumEntries(db, "sh_menu") > 0);
		db.close();
		sd.delete();
		assertNull(new DBCopy(noAssets).openDatabase());
		assertFalse(sd.exists());
		db = new DBCopy(app).openDatabase();
		assertTrue(DatabaseUtils.queryNumEntries(db, "sh_menu") > 0);
		db.close();
		// YundianDbHelper reports the failure as an IOException and CityDatabaseHelper below as an
		// Error. Each is then run again with the real assets and must produce a filled database.
		try {
			new YundianDbHelper(noAssets).checkAndCopy();
			fail();
		} catch (java.io.IOException expected) {
		}
		new YundianDbHelper(app).checkAndCopy();
		db = SQLiteDatabase.openDatabase(Host.DATA + "/databases/yundian_new.db", null, SQLiteDatabase.OPEN_READONLY);
		assertTrue(DatabaseUtils.queryNumEntries(db, "sh_menu") > 0);
		db.close();
		try {
			new CityDatabaseHelper(noAssets).prepareDatabase();
			fail();
		} catch (Error expected) {
		}
		new CityDatabaseHelper(app).prepareDatabase();
		db = SQLiteDatabase.openDatabase(Host.DATA + "/databases/sohuCities.db", null, SQLiteDatabase.OPEN_READONLY);
		assertTrue(DatabaseUtils.queryNumEntries(db, "city") > 0);
		db.close();
	}

	/** The home tab's texts: Robolectric cannot run LocalActivityManager's children, so it is built as the tab host asks for it. */
	static String homeOf(Activity tabs) {
		return Host.texts(Host.launch(MainActivity.class, new Intent().setClass(tabs, MainActivity.class)));
	}

	static void pickAndConfirm(Activity dateScreen, Calendar day) {
		DatePicker picker = dateScreen.findViewById(R.id.datePicker);
		// Calendar months count from 0, as DatePicker's do, so the month passes through unchanged.
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		dateScreen.findViewById(R.id.confirmButton).performClick();
	}
}
