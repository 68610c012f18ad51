/*
 * Each screen extending this class is pushed onto ActivityStackManager when created and removed
 * when destroyed, so subclasses that override onCreate or onDestroy must call super. MENU toggles
 * a bottom popup built by CustomMenu. BACK in a screen hosted inside a parent, such as a tab,
 * opens the exit confirmation instead of closing the screen.
 */
package com.sohu.yundian.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import com.sohu.yundian.activity.app.ActivityStackManager;

/**
 * Base of the app's screens: keeps each screen on ActivityStackManager's stack, shows the bottom
 * menu (关于/设置/退出) on the MENU key, and asks before leaving on BACK in a tab root.
 */
public class BaseActivity extends Activity
{

	public Context context = this;
	public PopupWindow popupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// getInstance runs before the static push so that the stack exists. SHAppContext.onCreate
		// makes the same call.
		ActivityStackManager.getInstance();
		ActivityStackManager.push(this);
	}

	@Override
	protected void onDestroy()
	{
		ActivityStackManager.getInstance();
		ActivityStackManager.removeActivity(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// menu键: 弹出或关闭底部菜单
		if (keyCode == KeyEvent.KEYCODE_MENU)
		{
			// The popup is built anew each time it opens, so its listeners always refer to the
			// current screen.
			if (popupWindow != null && popupWindow.isShowing())
			{
				popupWindow.dismiss();
			}
			else
			{
				popupWindow = CustomMenu.getMenu(this, new BaseClickListener(this),
						new BaseTouchListener(this), new BaseKeyListener(this));
				popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
			}
			return true;
		}
		// 返回键: 标签页根页面询问是否退出
		if (keyCode == KeyEvent.KEYCODE_BACK && getParent() != null)
		{
			showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * @Description: 退出确认对话框
	 */
	protected void showExitDialog()
	{
		// When the screen is hosted in a parent, the dialog is built on the parent.
		new AlertDialog.Builder(getParent() != null ? getParent() : this)
				.setMessage(R.string.base_quit_text)
				.setPositiveButton(R.string.base_sure_text, new BaseLogoutListener(this))
				.setNegativeButton(R.string.base_cancel_text, new BaseDismissListener(this))
				.show();
	}
}
