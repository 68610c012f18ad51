/*
 * Runs on the main thread after ClubDetailLoadThread and always dismisses the loading dialog
 * first. On what 1 it draws the page-number badge and loads htmlContent into the WebView. An empty
 * page (what 0) does nothing more, and -1 shows a network toast.
 */
package com.sohu.yundian.activity.club;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.os.Handler;
import android.os.Message;

import com.sohu.yundian.R;
import com.sohu.yundian.share.DialogHelper;

final class ClubDetailHandler extends Handler {
    final ClubDetailActivity activity;

    ClubDetailHandler(ClubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message t) {
        activity.progressDialog.dismiss();
        if (t.what == 1) {
            // A single-page thread gets no badge. For more pages, the white drawable is copied
            // into a mutable ARGB_8888 bitmap so a Canvas can draw on it. The page number is
            // centred at x 28 on baseline 27 in 22-pixel black text.
            if (activity.totalPages > 1) {
                String content = String.valueOf(activity.currentPage);
                Resources res = activity.context.getResources();
                Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.white)
                        .copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bitmap);
                Paint textPaint = new Paint();
                canvas.drawBitmap(bitmap, 57, 57, textPaint);
                textPaint.setColor(Color.BLACK);
                textPaint.setTextSize(22); // 设置画笔字体大小为22像素
                textPaint.setTextAlign(Align.CENTER);
                canvas.drawText(content, 28, 27, textPaint);
                activity.pageImage.setImageBitmap(bitmap);
            }

            activity.webView.loadDataWithBaseURL(null, activity.htmlContent, "text/html", "utf-8",
                    null);
        } else if (t.what == 0) {
        } else if (t.what == -1) {
            Object error = t.obj;
            DialogHelper.showToast(activity.getApplicationContext(), "请检查网络");
        }
    }
}
