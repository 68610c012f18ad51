/*
 * Wraps StartupActivity.continueStartup for one activity in a Runnable, so that startup step can
 * be queued or posted.
 */
package com.sohu.yundian.activity;

final class StartupRunnable implements Runnable {
    final StartupActivity activity;

    StartupRunnable(StartupActivity startupactivity)
    {
        super();
        this.activity = startupactivity;
    }

    @Override
	public final void run()
    {
        StartupActivity.continueStartup(activity);
    }
}
