/*
 * Closes CheckTableActivity on any click by calling finish on the activity given at construction.
 */
package com.sohu.yundian.activity.tool;

import android.view.View;

final class CheckTableCloseListener
  implements View.OnClickListener
{
  final CheckTableActivity activity;

  CheckTableCloseListener(CheckTableActivity paramCheckTableActivity)
  {
    this.activity = paramCheckTableActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
