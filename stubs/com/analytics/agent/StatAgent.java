package com.analytics.agent;

import android.content.Context;

/**
 * Stand-in for the analytics agent com.analytics.agent.StatAgent. It records nothing.
 */
public final class StatAgent {

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
