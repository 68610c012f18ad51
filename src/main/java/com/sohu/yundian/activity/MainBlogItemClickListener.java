/*
 * Opens a blog's detail screen for taps on rows at position 8 or more. The row maps to
 * activity.blogs index position minus 8, and that post's id is passed as blog_id.
 */
package com.sohu.yundian.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sohu.yundian.activity.blog.BlogDetailActivity;
import com.sohu.yundian.model.BlogPost;

final class MainBlogItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainBlogItemClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the first 8 rows are not blog entries
        if (position >= 8) {
            // Example: row 10 opens blogs entry 2.
            int pos = position - 8;
            Intent intent = new Intent();
            intent.putExtra("blog_id", ((BlogPost) activity.blogs.get(pos)).getId());
            intent.setClass(activity.context, BlogDetailActivity.class);
            activity.startActivity(intent);
        }
    }
}
