package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK class com.tencent.mm.sdk.openapi.SendMessageToWX: the share request.
 */
public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req {
        /** A chat with one friend. */
        public static final int WXSceneSession = 0;
        /** Moments (朋友圈). */
        public static final int WXSceneTimeline = 1;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
