/*
 * Collects a feedback title and content and refuses to send when either is blank. Otherwise it
 * wraps them in a KeyValue, with the title as key and the content as value, shows a loading dialog
 * and starts AdviceSubmitThread with this screen. The handler field is created together with the
 * screen, on the UI thread.
 */
package com.sohu.yundian.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sohu.yundian.model.KeyValue;

/**
 * 意见反馈: title + content sent with SHAppContext.submitAdvice (AdviceSubmitThread, AdviceHandler).
 */
public class AdviceMainActivity extends BaseActivity implements View.OnClickListener {

	Context context = this;
	LoadingDialog loadingDialog;
	Handler handler = new AdviceHandler(this);
	private EditText titleEdit;
	private EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advice_main);
		titleEdit = (EditText) findViewById(R.id.advice_title_text);
		contentEdit = (EditText) findViewById(R.id.advice_content_text);
		((Button) findViewById(R.id.addadvice_return_btn)).setOnClickListener(this);
		((Button) findViewById(R.id.addadvice_add_btn)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addadvice_return_btn:
			finish();
			break;
		case R.id.addadvice_add_btn:
			String title = titleEdit.getText().toString().trim();
			String content = contentEdit.getText().toString().trim();
			// Both texts are trimmed first, so a title of only spaces counts as empty. The toast
			// then shows and no dialog or thread is started.
			if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
				Toast.makeText(context, R.string.advice_empty_text, Toast.LENGTH_SHORT).show();
				return;
			}
			KeyValue advice = new KeyValue();
			advice.setKey(title);
			advice.setValue(content);
			// The dialog is stored in the field before the thread starts, so it is already set
			// when the submission can finish.
			loadingDialog = LoadingDialog.showLoadingDialog(context, getString(R.string.advice_loading_text));
			new AdviceSubmitThread(this, advice).start();
			break;
		default:
			break;
		}
	}
}
