/*
 * Shows a centered, cancelable loading dialog with an optional message and a looping frame
 * animation. Instances come only from showLoadingDialog, which configures the dialog and shows it
 * before returning it. The animation is started from the focus callback.
 */
package com.sohu.yundian.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.yundian.R;

public final class LoadingDialog extends Dialog {

	
    /**
     * Private, so every instance goes through showLoadingDialog and gets the ProgressHUD style.
     */
    private LoadingDialog(Context context)
    {
        super(context, R.style.ProgressHUD);
    }

    public static LoadingDialog showLoadingDialog(Context context, CharSequence charsequence)
    {
        LoadingDialog loadingdialog = new LoadingDialog(context);
        
        loadingdialog.setTitle("");
        loadingdialog.setContentView(R.layout.common_loading_dialog);
        
        // GONE removes the message view from the layout when there is no text to show.
        if(charsequence == null || charsequence.length() == 0)
        {
            loadingdialog.findViewById(R.id.common_loadingdialog_message).setVisibility(View.GONE);
        } else
        {
            ((TextView)loadingdialog.findViewById(R.id.common_loadingdialog_message)).setText(charsequence);
        }
        
        // 设置返回键触发,
        loadingdialog.setCancelable(true);
        //设置取消时的事件的, 例如：取消时，是否做最后一个操作，设置空，不做最后操作
        loadingdialog.setOnCancelListener(null);
        // 设置布局位置， 屏幕中间
        loadingdialog.getWindow().getAttributes().gravity= Gravity.CENTER;
        
        
        //控制透明度
        WindowManager.LayoutParams params = loadingdialog.getWindow().getAttributes();
        params.dimAmount=0.2f; //设置其他部分的透明度
        loadingdialog.getWindow().setAttributes(params);
        
        
        loadingdialog.show();
        return loadingdialog;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus){
        // Runs on both focus gain and focus loss, since hasFocus is not checked; start() on an
        // already running AnimationDrawable does nothing. Starting here waits until the window is
        // attached, so the frames actually play.
        final AnimationDrawable loadingAnimation = (AnimationDrawable)((ImageView)findViewById(R.id.common_loadingdialog_image)).getBackground();
        loadingAnimation.start();
    }
}
