package com.sohu.yundian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.sohu.yundian.config.AppConfig;

/**
 * 关于我们: version, what the app does, copyright and contact.
 */
public class AboutusMainActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_main);
		((Button) findViewById(R.id.aboutus_return_btn)).setOnClickListener(this);
		String[] rows = new String[] {
				getString(R.string.about_version_text) + AppConfig.clientVersion,
				getString(R.string.about_intro_text),
				getString(R.string.about_copyright_text),
				getString(R.string.about_contact_text) };
		ListView listView = (ListView) findViewById(R.id.aboutus_list_view);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
