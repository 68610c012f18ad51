/*
 * Shows cartoon thumbnails in a grid whose adapter is backed by items, which starts empty in
 * onCreate. After wiring the back button and item clicks, onCreate creates the CartoonListHandler
 * and then starts a CartoonLoadThread. openStream performs an HTTP GET and hands back the response
 * stream only for status 200.
 */
package com.sohu.yundian.activity.tool;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class CartoonActivity extends BaseActivity implements View.OnClickListener {
	// callbacks
	Context context = this;
	/**
	 * Built as a field initializer, so it exists before onCreate runs.
	 */
	Handler downloadHandler = new CartoonToastHandler(this);
	Handler handler;

	// controls
	private GridView gridView;
	private Button backButton;

	// providers
	CartoonAdapter adapter;

	// datas
	List items;

	// constants
	final static String CARTOON_DIR = Environment
			.getExternalStorageDirectory() + "/sohu/yundian/cartoon/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pregnant_cartoon);

		backButton = (Button) findViewById(R.id.cartoon_back);
		gridView = (GridView) findViewById(R.id.cartoon_thumb_grid);

		backButton.setOnClickListener(this);
		gridView.setOnItemClickListener(new CartoonItemClickListener(this));

		items = new ArrayList();
		adapter = new CartoonAdapter(this, this, items);
		this.gridView.setAdapter(adapter);
		// handler is assigned before the load thread is started.
		handler = new CartoonListHandler(this);
		new CartoonLoadThread(this).start();
	}

	int page = 1;
	String toastMessage;
	String fileName;
	String imageUrl;

	/**
	 * Callers get null for any status other than 200, so they must check the result before reading
	 * it.
	 */
	public static InputStream openStream(String url) throws IOException {
		URL aURL = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
		// Only a 10-second connect timeout is set; no read timeout is configured.
		conn.setConnectTimeout(10000);
		conn.setRequestMethod("GET");
		int code = conn.getResponseCode();
		InputStream is = null;
		if (code == 200) {
			is = conn.getInputStream();
		}
		return is;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cartoon_back: {
			this.finish();
			break;
		}
		default:
			break;
		}
	}

}
