/*
 * Receives location callbacks for the add-blog screen: a(...) stores the value read from the
 * location object into activity.address, then posts message 2 to locationHandler, which updates
 * the views.
 */
package com.sohu.yundian.activity.blog;

/**
 * 定位监听器
 */
final class AddBlogLocationListener implements com.baidu.location.c {
    final AddBlogActivity activity;

    AddBlogLocationListener(AddBlogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.baidu.location.a location) {
        // The field must be set before the send, because the handler reads it once the message
        // arrives.
        activity.address = location.b.g;
        activity.locationHandler.sendEmptyMessage(2);
    }
}
