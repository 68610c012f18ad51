package com.sohu.yundian.activity.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves one image from imageUrl to CARTOON_DIR under fileName, both given by the tap that starts
 * it. Whether it succeeds or fails, it sends exactly one message to downloadHandler, carrying the
 * toast text of this run.
 */
final class CartoonDownloadTask
  implements Runnable
{
  final CartoonActivity activity;
  private final String fileName;
  private final String imageUrl;

  CartoonDownloadTask(CartoonActivity paramCartoonActivity, String paramFileName, String paramImageUrl)
  {
    this.activity = paramCartoonActivity;
    this.fileName = paramFileName;
    this.imageUrl = paramImageUrl;
  }

  @Override
  public final void run()
  {
    String toastMessage;
    try
    {
      Bitmap localBitmap = BitmapFactory.decodeStream(CartoonActivity.openStream(this.imageUrl));
      String str = this.fileName;
      File localFile1 = new File(CartoonActivity.CARTOON_DIR);
      // If the directory cannot be created, opening the file below throws and the catch reports a
      // failure.
      if (!localFile1.exists())
        localFile1.mkdirs();
      File localFile2 = new File(CartoonActivity.CARTOON_DIR + str);
      BufferedOutputStream localBufferedOutputStream = new BufferedOutputStream(new FileOutputStream(localFile2));
      // Saved as JPEG at quality 80. A stream that cannot be decoded leaves the bitmap null, so
      // this line throws and the run is reported as a failure, with the file closed and removed.
      try
      {
        localBitmap.compress(Bitmap.CompressFormat.JPEG, 80, localBufferedOutputStream);
        localBufferedOutputStream.flush();
      }
      finally
      {
        localBufferedOutputStream.close();
      }
      toastMessage = "漫画下载成功！";
    }
    catch (Exception localException)
    {
      new File(CartoonActivity.CARTOON_DIR + this.fileName).delete();
      toastMessage = "漫画下载失败！";
      localException.printStackTrace();
    }
    // The message carries this run's outcome, as another download may end before it is handled.
    this.activity.downloadHandler.sendMessage(this.activity.downloadHandler.obtainMessage(0, toastMessage));
  }
}
