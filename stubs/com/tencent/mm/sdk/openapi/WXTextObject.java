package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK class com.tencent.mm.sdk.openapi.WXTextObject: a text to share.
 */
public final class WXTextObject {

    public String text;

    public WXTextObject(String text) {
        this.text = text;
    }
}
