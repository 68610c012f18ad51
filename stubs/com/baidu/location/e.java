package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu Location SDK's client (LocationClient), which the app's build names
 * com.baidu.location.e: b(listener) = register a listener, c() = is started, d() = start,
 * b() = request a location, e() = stop.
 * It reports one location: each request made while started delivers a location whose address is
 * {@link #standInAddress}, later through the main looper (a test runs it with
 * shadowOf(getMainLooper()).idle()).
 * Test hook: set {@link #standInAddress} (null gives a location without an address).
 */
public final class e {

    /** Address that every reported location carries. */
    public static String standInAddress = "北京市海淀区";

    /** Coordinates that every reported location carries. */
    public static double standInLatitude = 39.98;
    public static double standInLongitude = 116.30;

    private final Context context;
    private final k option;
    private final List<c> listeners = new ArrayList<c>();
    private boolean started = false;

    public e(Context context, k option) {
        this.context = context;
        this.option = option;
    }

    public void b(c listener) {
        listeners.add(listener);
    }

    public boolean c() {
        return started;
    }

    public void d() {
        started = true;
    }

    public void e() {
        started = false;
    }

    /** Asks for a location; 0 when the request is taken, 1 when the client is not started. */
    public int b() {
        if (!started) {
            return 1;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                // Always the fixed static values, unlike the Baidu SDK, which reports a position
                // it actually obtains.
                a location = new a();
                location.latitude = standInLatitude;
                location.longitude = standInLongitude;
                location.b.g = standInAddress;
                for (c listener : new ArrayList<c>(listeners)) {
                    listener.a(location);
                }
            }
        });
        return 0;
    }
}
