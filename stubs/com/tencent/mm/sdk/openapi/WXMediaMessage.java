package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK class com.tencent.mm.sdk.openapi.WXMediaMessage.
 */
public final class WXMediaMessage {

    public WXTextObject mediaObject;
    public String description;

    public WXMediaMessage(WXTextObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
