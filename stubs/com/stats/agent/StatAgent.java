package com.stats.agent;

import android.content.Context;

/**
 * Stand-in for the analytics agent com.stats.agent.StatAgent. It records nothing.
 */
public final class StatAgent {

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
