/*
 * Opens the detail screen for a tapped blog. List position i maps to blogList index i-1 because
 * position 0 is the header, and the blog's id is passed as blog_id.
 */
package com.sohu.yundian.activity.blog;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sohu.yundian.model.BlogPost;

final class BlogItemClickListener implements
        AdapterView.OnItemClickListener {
    final BlogMainActivity activity;

    BlogItemClickListener(BlogMainActivity bloglistactivity) {
        activity = bloglistactivity;
    }

    @Override
    public final void onItemClick(AdapterView arg0, View v, int i, long l) {
        // 第0项为列表头
        if (i != 0) {
            Intent intent = new Intent();
            // For example, position 3 reads index 2 only when blogList holds at least 3 items.
            // Past the end, the detail screen still opens, but without blog_id.
            if (activity.blogList.size() > i - 1)
                intent.putExtra("blog_id", ((BlogPost) activity.blogList.get(i - 1))
                        .getId());
            intent.setClass(activity.context, BlogDetailActivity.class);
            activity.startActivity(intent);
        }
    }
}
