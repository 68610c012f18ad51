/*
 * Robolectric tests for reminders: adding one with the date picker's wheels, the list that shows
 * it, the repeating alarm whose receiver posts a notification for due reminders, and deleting one
 * with a long press. installed() copies the shipped database without starting any screen. Two
 * tests write rows into sh_warm directly, so AlarmReceiver and the adapters can be checked on
 * their own. In those rows if_warm is the done flag: the receiver sets it when it notifies, and
 * the list draws done rows in other colours. The last test only sends a broadcast action and
 * checks the app id that ends up in a static field.
 */
package com.sohu.yundian;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sohu.yundian.activity.StartupActivity;
import com.sohu.yundian.activity.adapter.WarmListAdapter;
import com.sohu.yundian.activity.ToolsMainActivity;
import com.sohu.yundian.activity.warm.AddWarmActivity;
import com.sohu.yundian.activity.warm.AlarmReceiver;
import com.sohu.yundian.activity.warm.WarmMainActivity;
import com.sohu.yundian.config.ApiKeys;
import com.sohu.yundian.config.AppConfig;
import com.sohu.yundian.database.WarmDao;
import com.sohu.yundian.database.YundianDbHelper;
import com.sohu.yundian.model.SelectableItem;
import com.sohu.yundian.model.Warm;
import com.sohu.yundian.view.mydatepicker.WheelView;
import com.tencent.mm.sdk.openapi.n;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Jobs 48-50: reminders (add with the wheels, list, delete), a reminder firing, WeChat registration. */
@RunWith(RobolectricTestRunner.class)
public class WarmJobsTest {

	/**
	 * Minute-precision format matching the warm_date strings in sh_warm. SimpleDateFormat is not
	 * thread-safe, and in this file it is used only on the test thread.
	 */
	static final SimpleDateFormat MINUTE = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	static Application installed() throws Exception {
		Application app = Host.freshInstall();
		AppConfig.dbMode = 0; // as StartupActivity does: the shipped database
		// Copying the database here gives the reminder table without running the startup screen.
		new YundianDbHelper(app).checkAndCopy();
		return app;
	}

	/**
	 * Depth-first walk that collects, in tree order, every view of the given type, the view itself
	 * first; the wheel test relies on that order to pick year through minute by index.
	 */
	static void find(View v, Class<?> type, List<View> out) {
		if (type.isInstance(v)) out.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
	}

	/** A finger tap below (+1) or above (-1) a wheel's middle band turns it one step. */
	static void tap(View wheel, int step) {
		// 0.7 or 0.3 of the height puts the tap below or above the centre band, and the down and
		// up share one time and place, so the wheel sees a tap, not a scroll.
		float x = wheel.getWidth() / 2f, y = wheel.getHeight() * (step > 0 ? 0.7f : 0.3f);
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** The picker's 确定 button. */
	static View sure(Dialog picker) {
		List<View> views = new ArrayList<View>();
		find(picker.getWindow().getDecorView(), TextView.class, views);
		// Returns the first TextView whose text matches exactly, or null, so a missing button
		// fails at the caller's performClick.
		for (View v : views) if ("确定".equals(((TextView) v).getText().toString())) return v;
		return null;
	}

	/** Jobs 48 + 49: tools -> reminders -> add: wheels + text -> listed; the alarm fires at once and each
	 *  minute after: in the reminder's minute it posts the notification with the text (once), tapping it
	 *  opens the app; long-press -> confirm -> deleted. */
	@Test
	public void addFireAndDeleteReminder() throws Exception {
		Application app = installed();
		Host.launch(ToolsMainActivity.class, new Intent()).findViewById(R.id.warmButton).performClick();
		ActivityController<WarmMainActivity> ctl =
				Robolectric.buildActivity(WarmMainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
		WarmMainActivity list = ctl.get();
		ListView listView = (ListView) list.findViewById(R.id.warm_list_view);
		assertTrue(Host.texts(list).contains(app.getString(R.string.warm_none_text)));
		list.findViewById(R.id.warm_add_btn).performClick();
		// Paused now so that the resume after saving runs the list's refresh, as when returning
		// from the add screen.
		ctl.pause();

		// If more than 52 seconds of the minute have gone, waiting 8 seconds moves into the next
		// minute, so the picker's time, now and the alarm check all fall in the same minute.
		if (System.currentTimeMillis() % 60000 > 52000) Thread.sleep(8000); // stay inside one minute
		AddWarmActivity add = (AddWarmActivity) Host.next();
		add.findViewById(R.id.date_btn).performClick();
		Host.idle();
		Dialog picker = ShadowDialog.getLatestDialog();
		List<View> views = new ArrayList<View>();
		find(picker.getWindow().getDecorView(), WheelView.class, views);
		assertEquals(5, views.size()); // year month day hour minute, at the current time
		tap(views.get(0), 1); // year + 1
		TextView date = (TextView) add.findViewById(R.id.date_text);
		sure(picker).performClick();
		Calendar next = Calendar.getInstance();
		String now = MINUTE.format(next.getTime());
		next.add(Calendar.YEAR, 1);
		// The date text is the minute-format string followed by ':00', one year ahead after the
		// year wheel moved one step.
		assertEquals(MINUTE.format(next.getTime()) + ":00", date.getText().toString());
		add.findViewById(R.id.date_btn).performClick(); // the user changes her mind: back to this year
		Host.idle();
		picker = ShadowDialog.getLatestDialog();
		views.clear();
		find(picker.getWindow().getDecorView(), WheelView.class, views);
		// Down and then up on the minute wheel leaves it unchanged, so getting now back shows that
		// the picker reopens at the current time and not at the year chosen before.
		tap(views.get(4), 1);
		tap(views.get(4), -1);
		sure(picker).performClick();
		assertEquals(now + ":00", date.getText().toString());
		((EditText) add.findViewById(R.id.desc_editor)).setText("去医院产检");
		add.findViewById(R.id.save_btn).performClick();
		// Saving finishes the add screen, and the list refreshes only on the controller's resume
		// below.
		assertTrue(add.isFinishing());
		ctl.resume();
		Host.idle();
		assertEquals(1, listView.getCount());
		String shown = Host.texts(list);
		// Each row shows HH:mm, a newline and the text; split(" ")[1] takes HH:mm from now.
		assertTrue(shown, shown.contains(now.split(" ")[1] + "\n去医院产检"));

		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
		// The alarm repeats every 60000 ms, that is, once a minute.
		assertEquals(60000, alarms.getScheduledAlarms().get(0).getIntervalMs());
		alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
		Host.idle();
		NotificationManager nm = (NotificationManager) app.getSystemService(NotificationManager.class);
		Notification note = shadowOf(nm).getNotification(1);
		assertEquals("去医院产检", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		nm.cancelAll();
		alarms.fireAlarm(alarms.getScheduledAlarms().get(0)); // same minute again: flagged, not repeated
		Host.idle();
		// After cancelAll the manager holds nothing, so any new post from the second firing would
		// be counted here.
		assertEquals(0, shadowOf(nm).size());
		// Sending the notification's PendingIntent must start the startup screen.
		note.contentIntent.send();
		assertEquals(StartupActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// Pause and resume reload the list, so the row picks up the flag the receiver stored.
		ctl.pause().resume(); // back on the list: the reminder shows as done
		Host.idle();
		View row = listView.getChildAt(0);
		// A done row draws its summary in text_color_context_selected.
		assertEquals(app.getColor(R.color.text_color_context_selected), ((TextView) row.findViewById(R.id.summary)).getCurrentTextColor());
		// The long-click listener is called directly for position 0 instead of being reached
		// through a touch.
		listView.getOnItemLongClickListener().onItemLongClick(listView, row, 0, 0);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertEquals(0, listView.getCount());
		// The deletion must reach the database as well as the list.
		assertEquals(0, WarmDao.getAll(app).size());
	}

	/** AlarmReceiver's rule: an unflagged reminder of this minute or an earlier one (a broadcast delivered late) is
	 *  notified once; a later one waits. */
	@Test
	public void dueReminderIsNotifiedOnceEvenWhenLate() throws Exception {
		Application app = installed();
		long now = System.currentTimeMillis();
		SQLiteDatabase db = YundianDbHelper.open2(app, 1);
		// The future row is inserted first, and the index checks below rely on getAll returning
		// the rows in that order: index 0 is future, index 1 is past.
		String[][] rows = { { MINUTE.format(new Date(now + 3600000)), "later", "0" },
				{ MINUTE.format(new Date(now - 3600000)), "earlier", "0" } };
		for (String[] r : rows) {
			ContentValues v = new ContentValues();
			v.put("warm_date", r[0]);
			v.put("warm_desc", r[1]);
			v.put("if_warm", Integer.parseInt(r[2]));
			db.insert("sh_warm", null, v);
		}
		db.close();
		NotificationManager nm = (NotificationManager) app.getSystemService(NotificationManager.class);
		// onReceive is called directly, with no alarm firing, so only the receiver's rule is under
		// test.
		new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
		assertEquals("earlier", shadowOf(nm).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		List<?> warms = WarmDao.getAll(app);
		// isSelected mirrors if_warm: only the past row, the one notified, is now flagged.
		assertFalse(((SelectableItem) warms.get(0)).isSelected());
		assertTrue(((SelectableItem) warms.get(1)).isSelected());
		nm.cancelAll();
		new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class)); // the next minute's broadcast
		// The past row is flagged and the future one is still ahead, so a second call posts
		// nothing.
		assertEquals(0, shadowOf(nm).size());
	}

	/** A done reminder's row recycled for an open one loses the done colours (the list and its old twin). */
	@Test
	public void recycledRowsTakeTheirOwnColours() throws Exception {
		Application app = installed();
		SQLiteDatabase db = YundianDbHelper.open2(app, 1);
		List<Warm> warms = new ArrayList<Warm>();
		// done runs from 1 to 0, so row 0 is a done reminder on the earlier day and row 1 an open
		// one on the next.
		for (int done = 1; done >= 0; done--) {
			ContentValues v = new ContentValues();
			v.put("warm_date", "2024-03-0" + (2 - done) + " 10:00");
			v.put("warm_desc", "提醒" + done);
			v.put("if_warm", done);
			db.insert("sh_warm", null, v);
			// The same two reminders as Warm objects feed a WarmListAdapter built directly beside
			// the screen's own adapter.
			Warm warm = new Warm();
			warm.setWarm_date("2024-03-0" + (2 - done) + " 10:00");
			warm.setWarm_desc("提醒" + done);
			warm.setIfWarm(done == 1);
			warms.add(warm);
		}
		db.close();
		ListView list = (ListView) Host.launch(WarmMainActivity.class, new Intent()).findViewById(R.id.warm_list_view);
		BaseAdapter[] adapters = { (BaseAdapter) list.getAdapter(), new WarmListAdapter(app, warms) };
		// The two adapters colour different text views, so texts[i] names the view to read for
		// adapters[i].
		int[] texts = { R.id.summary, R.id.warm_item_content };
		for (int i = 0; i < 2; i++) {
			View done = adapters[i].getView(0, null, list);
			// A fresh view for the open row gives the open colour; the done view must differ, and
			// after being rebound to the open row it must take the open colour back, so getView
			// has to set the colour in both states.
			int open = ((TextView) adapters[i].getView(1, null, list).findViewById(texts[i])).getCurrentTextColor();
			assertNotEquals(open, ((TextView) done.findViewById(texts[i])).getCurrentTextColor());
			assertEquals(open, ((TextView) adapters[i].getView(1, done, list).findViewById(texts[i])).getCurrentTextColor());
		}
	}

	/** Job 50: WeChat's refresh broadcast reaches WeixinRegister, which registers the app id. */
	@Test
	public void weixinRegisterRegistersOnBroadcast() throws Exception {
		Application app = org.robolectric.RuntimeEnvironment.getApplication();
		// Clearing the field first means the check can only pass if this broadcast set it.
		n.registeredAppId = null;
		app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		// Idling delivers the broadcast to its receiver before the field is read.
		Host.idle();
		assertEquals(ApiKeys.wechatAppId, n.registeredAppId);
	}

}
