/*
 * Lists the articles of one subcategory chosen by the string extras "mark" and "sign", with sign
 * also shown as the title. The query runs in onResume rather than onCreate, so the list and a new
 * adapter are rebuilt each time the screen shows, including after returning from an article. Item
 * clicks go to BaikeItemClickListener with this screen, and the return button only finishes.
 */
package com.sohu.yundian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sohu.yundian.activity.adapter.TextListAdapter;
import com.sohu.yundian.database.BaikeDao;

import java.util.List;

/**
 * 百科文章列表 of one knowledge subcategory (extras "mark" = group, "sign" = subcategory).
 */
public class BaikeMainActivity extends BaseActivity implements View.OnClickListener {

	Context context = this;
	List baikeList;
	TextListAdapter adapter;
	Intent intent = new Intent();
	private String mark;
	private String sign;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baike_main);
		mark = getIntent().getStringExtra("mark");
		sign = getIntent().getStringExtra("sign");
		((TextView) findViewById(R.id.baike_title_text)).setText(sign);
		((Button) findViewById(R.id.baike_return_btn)).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.baike_list_view);
		// The click listener is set once here. onResume only swaps the adapter, so the listener
		// stays attached.
		listView.setOnItemClickListener(new BaikeItemClickListener(this));
	}

	/** Read on every return, so articles just read move down (unread first). */
	@Override
	protected void onResume() {
		super.onResume();
		baikeList = BaikeDao.queryByMarkAndSign(context, mark, sign);
		adapter = new TextListAdapter(context, baikeList);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
