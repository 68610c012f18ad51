/*
 * Shows the guide pages in a ScrollLayout and shows the start button only while the last page is
 * on screen. onCreate registers this activity as the layout's GuideCallback, so every page change
 * reaches onIndexChanged, which compares the index with the page count.
 */
package com.sohu.yundian.activity.guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sohu.yundian.activity.R;

/**
 * 引导页: swipe through the pages; the start button on the last page returns RESULT_FIRST_USER
 * (GuideSkipListener), which StartupActivity takes as "guide seen".
 */
public class GuideMainActivity extends Activity implements GuideCallback {

	private ScrollLayout scrollLayout;
	private Button startButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_main);
		scrollLayout = (ScrollLayout) findViewById(R.id.guide_scroll_layout);
		startButton = (Button) findViewById(R.id.guide_skip_button);
		startButton.setOnClickListener(new GuideSkipListener(this));
		scrollLayout.setGuideCallback(this);
		// The layout reports only changes, so the button state for the first page is set here;
		// with a single page the button shows at once.
		onIndexChanged(scrollLayout.getCurrentScreen());
	}

	/** 最后一页显示开始按钮 */
	@Override
	public void onIndexChanged(int index) {
		startButton.setVisibility(index == scrollLayout.getChildCount() - 1 ? View.VISIBLE : View.GONE);
	}
}
