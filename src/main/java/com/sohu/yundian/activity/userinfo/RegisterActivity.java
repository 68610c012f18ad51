/*
 * Validates the registration form on the UI thread, then starts RegisterThread with a loading
 * dialog and waits for the outcome on handler. Code 1 sends the account and password back to the
 * caller as extras and finishes; 0 shows the server's message; any other code shows the network
 * message. The agreement button only shows a dialog with the agreement text.
 */
package com.sohu.yundian.activity.userinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.sohu.yundian.activity.LoadingDialog;
import com.sohu.yundian.activity.R;
import com.sohu.yundian.model.StatusInfo;

/**
 * 注册: account, password, nickname and the agreement; RegisterThread sends it. On success the
 * screen returns result 1 with the account and password, and LoginActivity logs in with them.
 */
public class RegisterActivity extends Activity implements View.OnClickListener {

	Context context = this;
	EditText accountEdit;
	EditText passwordEdit;
	EditText nicknameEdit;
	CheckBox agreeBox;
	LoadingDialog loadingDialog;
	StatusInfo registerResult;
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			// Both code 1 and code 0 show registerResult's message, so that field must be set
			// before either code is sent.
			if (msg.what == 1) {
				Toast.makeText(context, registerResult.getMessage(), Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				// The account is trimmed and the password is not, matching how LoginActivity reads
				// its own fields, so the login gets the same values.
				intent.putExtra("account", accountEdit.getText().toString().trim());
				intent.putExtra("password", passwordEdit.getText().toString());
				setResult(1, intent);
				finish();
			} else if (msg.what == 0) {
				Toast.makeText(context, registerResult.getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, R.string.login_network_text, Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_main);
		accountEdit = (EditText) findViewById(R.id.register_sohuppedit);
		passwordEdit = (EditText) findViewById(R.id.register_sohupwdedit);
		nicknameEdit = (EditText) findViewById(R.id.register_nicknameedit);
		agreeBox = (CheckBox) findViewById(R.id.register_xieyi_btn);
		((Button) findViewById(R.id.register_regbtn)).setOnClickListener(this);
		((Button) findViewById(R.id.register_seexieyibtn)).setOnClickListener(this);
		((Button) findViewById(R.id.register_return_btn)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_regbtn:
			// Empty fields are reported before the agreement box, and the dialog and thread start
			// only when both checks pass.
			if (TextUtils.isEmpty(accountEdit.getText().toString().trim())
					|| TextUtils.isEmpty(passwordEdit.getText().toString())
					|| TextUtils.isEmpty(nicknameEdit.getText().toString().trim())) {
				Toast.makeText(context, R.string.register_empty_text, Toast.LENGTH_SHORT).show();
			} else if (!agreeBox.isChecked()) {
				Toast.makeText(context, R.string.register_agree_text, Toast.LENGTH_SHORT).show();
			} else {
				// The dialog is kept in a field so handler can dismiss it whatever the outcome.
				loadingDialog = LoadingDialog.showLoadingDialog(context, getString(R.string.register_loading_text));
				new RegisterThread(this).start();
			}
			break;
		case R.id.register_seexieyibtn:
			// A null listener on the OK button just closes the dialog.
			new AlertDialog.Builder(context).setTitle(R.string.register_xieyi_title)
					.setMessage(R.string.register_xieyi_text).setPositiveButton(R.string.base_sure_text, null).show();
			break;
		case R.id.register_return_btn:
			finish();
			break;
		default:
			break;
		}
	}
}
