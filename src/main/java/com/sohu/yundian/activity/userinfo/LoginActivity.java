/*
 * Checks the entered passport and password, then logs in on a worker thread through
 * SHAppContext.loginWithPassword. The worker sends the outcome to the UI thread through handler as
 * a code: 1 for a good login, 0 for a rejection, -1 for no result or an exception. The register
 * button opens RegisterActivity for a result, and a successful registration returns to
 * onActivityResult, which fills the fields and logs in at once. loadingDialog and loginResult are
 * shared by login, the worker and the handler.
 */
package com.sohu.yundian.activity.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sohu.yundian.activity.LoadingDialog;
import com.sohu.yundian.activity.R;
import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.model.StatItem;

/**
 * 登录: passport + password. On success the login is kept in prefs "userinfo" (passport, token,
 * uid, uuid) and the screen returns result 1.
 */
public class LoginActivity extends Activity implements View.OnClickListener {

	Context context = this;
	EditText accountEdit;
	EditText passwordEdit;
	LoadingDialog loadingDialog;
	StatItem loginResult;
	/**
	 * The handler is created with the activity on the UI thread, so handleMessage runs there and
	 * may touch views. It dismisses the loading dialog before acting on any code.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			if (msg.what == 1) {
				SharedPreferences.Editor editor = getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit();
				editor.putString("passport", loginResult.getPassport());
				editor.putString("token", loginResult.getToken());
				editor.putString("uid", loginResult.getUid());
				editor.putString("uuid", loginResult.getUuid());
				editor.commit();
				Toast.makeText(context, R.string.login_success_text, Toast.LENGTH_SHORT).show();
				// Result 1 tells the caller that the login succeeded and the prefs are filled.
				setResult(1);
				finish();
			} else if (msg.what == 0) {
				Toast.makeText(context, R.string.login_fail_text, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, R.string.login_network_text, Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_main);
		accountEdit = (EditText) findViewById(R.id.login_sohuppedit);
		passwordEdit = (EditText) findViewById(R.id.login_sohupwdedit);
		((Button) findViewById(R.id.login_loginbtn)).setOnClickListener(this);
		((Button) findViewById(R.id.login_toregbtn)).setOnClickListener(this);
		((Button) findViewById(R.id.login_return_btn)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_loginbtn:
			login();
			break;
		case R.id.login_toregbtn:
			startActivityForResult(new Intent(context, RegisterActivity.class), 1);
			break;
		case R.id.login_return_btn:
			finish();
			break;
		default:
			break;
		}
	}

	private void login() {
		final String account = accountEdit.getText().toString().trim();
		// Only the account is trimmed; the password is sent exactly as typed.
		final String password = passwordEdit.getText().toString();
		if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
			Toast.makeText(context, R.string.login_empty_text, Toast.LENGTH_SHORT).show();
			return;
		}
		loadingDialog = LoadingDialog.showLoadingDialog(context, getString(R.string.login_loading_text));
		new Thread() {
			@Override
			public void run() {
				Message msg = new Message();
				try {
					// loginResult is written here and read by the handler; sending the message
					// afterwards ensures the write comes first.
					loginResult = ((SHAppContext) getApplication()).loginWithPassword(account, password);
					// status 0 is a good login
					msg.what = loginResult == null ? -1 : (loginResult.getStatus() == 0 ? 1 : 0);
				} catch (CrashHandler e) {
					e.printStackTrace();
					// An exception reaches the handler as -1 and shows the same network message as
					// a null result.
					msg.what = -1;
					msg.obj = e;
				}
				handler.sendMessage(msg);
			}
		}.start();
	}

	/** Back from a successful registration: log in with the new account. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the registration started in onClick; only a result of 1 with data
		// triggers the login.
		if (requestCode == 1 && resultCode == 1 && data != null) {
			accountEdit.setText(data.getStringExtra("account"));
			passwordEdit.setText(data.getStringExtra("password"));
			// login() checks the fields again, so missing extras end in the empty-field toast.
			login();
		}
	}
}
