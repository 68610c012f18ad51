package com.sohu.yundian.activity.tool;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class CartoonListHandler extends Handler
{
  final CartoonActivity activity;

  CartoonListHandler(CartoonActivity paramCartoonActivity)
  {
    this.activity = paramCartoonActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    // A what of 1 means the load found items, so the adapter gets the new list and redraws. A what
    // of 0 (empty load) or -1 leaves the adapter as it is; -1 says the load failed.
    if (paramMessage.what == 1)
    {
      this.activity.adapter.setItems(this.activity.items);
      this.activity.adapter.notifyDataSetChanged();
    }
    else if ((paramMessage.what != 0) && (paramMessage.what == -1))
    {
      Object localObject = paramMessage.obj;
      Toast.makeText(this.activity, "请检查网络", Toast.LENGTH_SHORT).show();
    }
  }
}
