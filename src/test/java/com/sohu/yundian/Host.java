/*
 * Helpers shared by the job tests. They empty the app's data directory and start the app server,
 * launch screens through Robolectric, pop queued screen starts, and collect the texts that are
 * visible. Everything on screen runs on the single main looper, so each helper that acts also
 * idles it.
 */
package com.sohu.yundian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sohu.yundian.server.AppServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/** What the phone does for the app in the job tests: a fresh install, the server, launching screens. */
public final class Host {

	/**
	 * The app's private data directory, which freshInstall empties.
	 */
	public static final File DATA = new File("/data/data/com.sohu.yundian.activity");

	/** Removes the app's files, as a fresh install has none, and starts the server stand-in. */
	public static Application freshInstall() throws Exception {
		delete(DATA);
		Application app = RuntimeEnvironment.getApplication();
		AppServer.start(app.getString(R.string.server_url));
		return app;
	}

	/**
	 * Depth-first: children are deleted first because a directory that is not empty cannot be
	 * deleted. listFiles returns null for plain or missing files, which ends the recursion.
	 */
	static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) for (File child : children) delete(child);
		file.delete();
	}

	/** Launches a screen as the system does and lets its handlers and delays run. */
	public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
		// setup runs create, start and resume and makes the window visible; idle then runs what
		// those steps posted.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	/** Launches the screen the app last asked the system to start, or returns null. */
	@SuppressWarnings("unchecked")
	public static Activity next() throws ClassNotFoundException {
		// Removes the intent from the queue, so each started screen is launched once; the intent
		// must name its component explicitly.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null) return null;
		return launch((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
	}

	/** Runs the main looper, with its delayed messages, for a few seconds of the app's time. */
	public static void idle() {
		// Three seconds of looper clock, not real time: any message delayed by up to that much
		// runs now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	/** Lets worker threads answer (server calls), then runs what they posted to the main looper. */
	public static void settle() throws InterruptedException {
		// Twenty rounds of a 100 ms real sleep and a 3-second idle give about 2 s of wall time for
		// worker threads and 60 s of looper time for what they post.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(100);
			idle();
		}
	}

	/** The texts a user sees on a screen, one a line. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	public static String texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	private static void collect(View view, StringBuilder out) {
		// Hidden views are skipped together with all their children. Empty TextViews add nothing,
		// and buttons count as TextViews, so labels such as 返回 appear.
		if (!view.isShown()) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
	}
}
