/*
 * Runs the app's startup path once as a single JUnit test and prints each screen it reaches. run()
 * starts AppServer at the configured URL and then loops: it launches the activity named by the
 * current intent and prints its title and indented visible texts. It takes the next intent from
 * what that screen started, stopping at MainActivity or when nothing was started. The previous
 * activity is kept as caller so the guide's result can be handed back to it.
 */
package com.sohu.yundian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Intent;

import com.sohu.yundian.activity.MainActivity;
import com.sohu.yundian.activity.guide.GuideMainActivity;
import com.sohu.yundian.server.AppServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Starts the app as a phone would, under Robolectric (the host): the server stand-in, then the
 * manifest's launcher activity; lets the splash time pass and follows each activity started,
 * printing each screen's title and visible texts until home shows or a screen waits for input.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/**
	 * Lets the walk run from a plain main: it prints each failure's trace, then exits with 0 on
	 * success and 1 otherwise.
	 */
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AppServer.start(app.getString(R.string.server_url));
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity caller = null;
		while (intent != null) {
			// The unchecked cast relies on every followed intent naming an activity class.
			Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			Activity activity = Host.launch(screen, intent);
			System.out.println("== " + screen.getSimpleName() + ": " + activity.getTitle());
			// The multiline regex puts three spaces at the start of each line, so "A\nB" prints as
			// "   A\n   B".
			System.out.print(Host.texts(activity).replaceAll("(?m)^", "   "));
			if (activity instanceof MainActivity) break;
			if (activity instanceof GuideMainActivity) {
				// The user's tap on the first-run guide's start button; the system hands its result back.
				activity.findViewById(R.id.guide_skip_button).performClick();
				// The guide's result code goes to the screen that started it, with no data intent.
				shadowOf(caller).receiveResult(intent, shadowOf(activity).getResultCode(), null);
				Host.idle();
			}
			caller = activity;
			// The tab host runs its first tab, home, through LocalActivityManager, which Robolectric lacks.
			intent = activity instanceof TabActivity ? new Intent().setClass(activity, MainActivity.class)
				: shadowOf(app).getNextStartedActivity();
		}
		AppServer.stop();
	}
}
