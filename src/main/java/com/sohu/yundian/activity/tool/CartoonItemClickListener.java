/*
 * Handles a tap on a cartoon row. If the row's jpg is already saved, it opens
 * CartoonDetailActivity with the id as "cartoon_id". Otherwise it records the file name and the
 * image URL on the activity, redraws the list so the tapped row shows its progress bar, and starts
 * a CartoonDownloadTask on a new thread.
 */
package com.sohu.yundian.activity.tool;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sohu.yundian.model.Comment;

import java.io.File;

final class CartoonItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CartoonActivity activity;

  CartoonItemClickListener(CartoonActivity paramCartoonActivity)
  {
    this.activity = paramCartoonActivity;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Comment localComment = (Comment)this.activity.items.get(paramInt);
    String str1 = CartoonActivity.CARTOON_DIR + "cartoon_" + localComment.getId() + ".jpg";
    if (new File(str1).exists())
    {
      Intent localIntent = new Intent();
      localIntent.setClass(this.activity.context, CartoonDetailActivity.class);
      localIntent.putExtra("cartoon_id", localComment.getId());
      this.activity.startActivity(localIntent);
      return;
    }
    // Set before notifyDataSetChanged so the redraw already marks this row.
    this.activity.fileName = ("cartoon_" + localComment.getId() + ".jpg");
    this.activity.imageUrl = localComment.getContent();
    this.activity.adapter.notifyDataSetChanged();
    new Thread(new CartoonDownloadTask(this.activity, this.activity.fileName, this.activity.imageUrl)).start();
  }
}
