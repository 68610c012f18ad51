package com.tencent.mm.sdk.openapi;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's API object, which the app's build names com.tencent.mm.sdk.openapi.n
 * (in the SDK: WXAPIFactory.createWXAPI(..) giving an IWXAPI). a(Context) gives the API object,
 * a(String) registers the app id, sendReq(..) shares a message.
 * Nothing reaches WeChat. Test hooks: {@link #registeredAppId} is the last id registered and
 * {@link #sent} holds every request shared (read req.scene and req.message.description or
 * ((WXTextObject) req.message.mediaObject).text).
 */
public final class n {

    /** Last app id registered, null before any. */
    public static String registeredAppId;

    /** Every request shared, oldest first. */
    public static final List<SendMessageToWX.Req> sent = new ArrayList<SendMessageToWX.Req>();

    private static n api;

    private n() {
    }

    /** Gives the API object (WXAPIFactory.createWXAPI). */
    public static synchronized n a(Context context) {
        if (api == null) {
            api = new n();
        }
        return api;
    }

    /** Registers the app with WeChat (IWXAPI.registerApp). */
    public boolean a(String appId) {
        registeredAppId = appId;
        return true;
    }

    /** Shares a message (IWXAPI.sendReq). */
    public boolean sendReq(SendMessageToWX.Req req) {
        synchronized (sent) {
            sent.add(req);
        }
        return true;
    }
}
