/*
 * Opens the blog list screen from the home page, starting it through activity.context and passing
 * the extra isByHome as true.
 */
package com.sohu.yundian.activity;

import android.content.Intent;
import android.view.View;

import com.sohu.yundian.activity.blog.BlogMainActivity;

final class MainBlogClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainBlogClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity.context, BlogMainActivity.class);
        intent.putExtra("isByHome", true);
        activity.context.startActivity(intent);
    }
}
