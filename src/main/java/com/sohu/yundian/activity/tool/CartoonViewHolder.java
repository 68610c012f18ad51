/*
 * Holds a list row's child views so that CartoonAdapter can reuse them through the row's tag
 * instead of looking each one up again.
 */
package com.sohu.yundian.activity.tool;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class CartoonViewHolder
{
  public ImageView cover;
  public TextView sizeText;
  public TextView title;
  final CartoonActivity activity;

  public CartoonViewHolder(CartoonActivity paramCartoonActivity)
  {
    this.activity = paramCartoonActivity;
  }

  public ProgressBar progress;
}
