package com.sohu.yundian.activity.tool;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class CartoonToastHandler extends Handler
{
  final CartoonActivity activity;

  CartoonToastHandler(CartoonActivity paramCartoonActivity)
  {
    this.activity = paramCartoonActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    this.activity.adapter.notifyDataSetChanged();
    // The rows are refreshed first, then the download's toast text is shown briefly; 0 is
    // Toast.LENGTH_SHORT.
    Toast.makeText(this.activity, (String) paramMessage.obj, Toast.LENGTH_SHORT).show();
  }
}
