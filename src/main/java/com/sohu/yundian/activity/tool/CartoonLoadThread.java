/*
 * Loads the current page of cartoons off the main thread and reports to activity.handler. It sends
 * what 1 when items ends up non-empty and 0 when it is empty. If loadCartoons throws CrashHandler,
 * it sends -1 with the exception as obj.
 */
package com.sohu.yundian.activity.tool;

import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.model.ResultBundle;

final class CartoonLoadThread extends Thread
{
  final CartoonActivity activity;

  CartoonLoadThread(CartoonActivity paramCartoonActivity)
  {
    this.activity = paramCartoonActivity;
  }

  @Override
  public final void run()
  {
    Message localMessage = new Message();
    try
    {
      // The list is cleared first, so if loadCartoons returns null the list stays empty and a
      // message with what 0 is sent.
      this.activity.items.clear();
      ResultBundle localResultBundle = ((SHAppContext)this.activity.getApplication()).loadCartoons(this.activity.page);
      if (localResultBundle != null)
        this.activity.items = localResultBundle.getImages();
      localMessage.what = !this.activity.items.isEmpty() ? 1 : 0;
      this.activity.handler.sendMessage(localMessage);
    }
    catch (CrashHandler localCrashHandler)
    {
      localCrashHandler.printStackTrace();
      localMessage.what = -1;
      localMessage.obj = localCrashHandler;
      this.activity.handler.sendMessage(localMessage);
    }
  }
}
