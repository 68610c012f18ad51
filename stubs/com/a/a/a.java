package com.a.a;

import android.content.Context;

/**
 * Stand-in for the analytics agent that the app's build names com.a.a.a: a = onPause,
 * b = onResume, c = app start. It records nothing.
 */
public final class a {

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static void c(Context context) {
    }
}
