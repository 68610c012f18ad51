/*
 * Shows eight prenatal check pages: a horizontal strip of HighlightTextView tabs above a ViewPager
 * whose pages are WebViews loading bundled asset pages. The starting tab is chosen from the
 * current pregnancy week. A tab tap moves the pager through onClick, and each page change recolors
 * the tabs and scrolls the strip in onPageSelected, so tab and page indexes must stay aligned with
 * titles.
 */
package com.sohu.yundian.activity.tool;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.BaseActivity;
import com.sohu.yundian.share.WeekCalculator;

import java.util.ArrayList;
import java.util.List;

public class CheckTableActivity extends BaseActivity implements
		OnPageChangeListener, View.OnClickListener {
	private Button backButton;
	
	private ViewPagerAdapter pagerAdapter;
	
	ViewPager viewPager;
	
	private List pages;
	
	/**
	 * Index of the last selected page, starting at 0; onPageSelected compares against it to tell
	 * the scroll direction.
	 */
	private int currentPage;
	
	private ViewGroup tabContainer;
	
	/**
	 * Its length sets both the number of tabs and the number of pages.
	 */
	private String[] titles = { "第1次", "第2次", "第3次", "第4次", "第5次", "第6次", "第7次",
			"第8次" };

	int selectedIndex = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pregnant_checktable);
		tabContainer = (ViewGroup) findViewById(R.id.tab_container);
		viewPager = (ViewPager) findViewById(R.id.pager_view);
		backButton = (Button) findViewById(R.id.check_back);
		backButton.setOnClickListener(new CheckTableCloseListener(this));
		int pregnancyWeek = WeekCalculator.getPregnancyWeek();
		// Maps weeks to tabs: up to 12 is tab 0, 13 to 16 tab 1, then 20, 24, 27, 32, 36 and 40
		// are the upper bounds of tabs 2 to 7; week 30 gives tab 5, and weeks past 40 stay on tab
		// 0.
		if (pregnancyWeek > 12) {
			if (pregnancyWeek <= 16) {
				selectedIndex = 1;
			} else if (pregnancyWeek <= 20) {
				selectedIndex = 2;
			} else if (pregnancyWeek <= 24) {
				selectedIndex = 3;
			} else if (pregnancyWeek <= 27) {
				selectedIndex = 4;
			} else if (pregnancyWeek <= 32) {
				selectedIndex = 5;
			} else if (pregnancyWeek <= 36) {
				selectedIndex = 6;
			} else if (pregnancyWeek <= 40) {
				selectedIndex = 7;
			}
		}
		LayoutInflater inflater = getLayoutInflater();
		List mGuides = new ArrayList();
		// Sizes the strip to its measured width inside the FrameLayout-based parent and centers it
		// vertically; onPageSelected repeats the same step.
		tabContainer.measure(tabContainer.getMeasuredWidth(),
				ViewGroup.LayoutParams.FILL_PARENT);
		FrameLayout.LayoutParams lParamsTopbar = new FrameLayout.LayoutParams(
				tabContainer.getMeasuredWidth(),
				ViewGroup.LayoutParams.FILL_PARENT);
		lParamsTopbar.gravity = Gravity.CENTER_VERTICAL;
		tabContainer.setLayoutParams(lParamsTopbar);
		for (int i = 0; i < this.titles.length; i++) {
			String text = titles[i];
			View pager = inflater.inflate(R.layout.list_menu_item, null);
			((TextView) (pager.findViewById(R.id.check_item_title)))
					.setGravity(Gravity.CENTER_VERTICAL);
			((TextView) (pager.findViewById(R.id.check_item_title)))
					.setText(text);
			mGuides.add(pager);
			HighlightTextView textView = new HighlightTextView(this);
			// Each tab is as wide as its title's measured text plus 25 pixels.
			int tSize = (int) textView.getPaint().measureText(text);
			LinearLayout.LayoutParams lParams1 = new LinearLayout.LayoutParams(
					tSize + 25, ViewGroup.LayoutParams.FILL_PARENT);
			lParams1.gravity = Gravity.CENTER_VERTICAL;
			textView.setLayoutParams(lParams1);
			textView.setTextSize(15);
			textView.setText(text);
			textView.setGravity(Gravity.CENTER);
			textView.setOnClickListener(this);
			// Only the tab at selectedIndex starts highlighted in blue_trans; every other tab
			// starts black.
			if (i == selectedIndex) {
				textView.setTextColor(getResources().getColor(
						R.color.blue_trans));
				textView.setHighlighted(true);
			} else {
				textView.setTextColor(Color.BLACK);
				textView.setHighlighted(false);
			}
			tabContainer.addView(textView);
		}
		this.onClick(tabContainer.getChildAt(selectedIndex));
		pages = new ArrayList();
		// Files are numbered from 1 while tabs count from 0, so tab 0 shows check/1.html and tab 7
		// shows check/8.html.
		for (int i = 1; i <= titles.length; i++) {
			WebView wv = new WebView(this);
			wv.getSettings().setJavaScriptEnabled(true);
			String url = "file:///android_asset/check/" + i + ".html";
			wv.loadUrl(url);
			pages.add(wv);
		}
		pagerAdapter = new ViewPagerAdapter(pages);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		// The posted task runs after onCreate returns, not inline.
		tabContainer.post(new CheckTableRefreshTask(this));
	}

	@Override
	public final void onPageSelected(int index) {
		tabContainer.measure(tabContainer.getMeasuredWidth(),
				ViewGroup.LayoutParams.FILL_PARENT);
		FrameLayout.LayoutParams lParamsTopbar = new FrameLayout.LayoutParams(
				tabContainer.getMeasuredWidth(),
				ViewGroup.LayoutParams.FILL_PARENT);
		lParamsTopbar.gravity = Gravity.CENTER_VERTICAL;
		tabContainer.setLayoutParams(lParamsTopbar);
		int sum = 0;
		int pre = 0;
		// pre sums the widths of tabs 0 through index, including the selected one, and sum adds
		// all tab widths.
		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			HighlightTextView textView = (HighlightTextView) tabContainer
					.getChildAt(i);
			int tSize = tabContainer.getChildAt(i).getMeasuredWidth();
			if (i <= index)
				pre += tSize;
			sum += tSize;
			if (index != i) {
				textView.setTextColor(Color.BLACK);
				textView.setHighlighted(false);
			} else {
				textView.setTextColor(getResources().getColor(R.color.blue_trans));
				textView.setHighlighted(true);
			}
		}

		int sub = tabContainer.getChildAt(index).getMeasuredWidth();
		// prevSub is 0 for the first and the last tab.
		int prevSub = (index > 0 && index != tabContainer.getChildCount() - 1 ? tabContainer
				.getChildAt(index - 1).getMeasuredWidth()
				: 0);
		int devive = getWindowManager().getDefaultDisplay().getWidth();
		// With 100-pixel tabs on a 480-pixel screen and index 3: pre is 400, sub is 100, so offset
		// is 400 - 190 = 210.
		int offset = pre - (devive - sub) / 2;
		// Moving forward in that example, 100 + 400 + 100 = 600 is at least 240, so the strip
		// scrolls to 210; moving backward checks sum - pre, which is 800 - 400 = 400.
		if (currentPage < index) {
			if (sub + pre + prevSub >= devive / 2) {
				((HorizontalScrollView) tabContainer.getParent())
						.setScrollX(offset);
				Log.v("move", String.valueOf(offset));
			}
		} else {
			if (sum - pre >= devive / 2) {
				((HorizontalScrollView) tabContainer.getParent())
						.setScrollX(offset);
			}
		}
		currentPage = index;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			HighlightTextView child = (HighlightTextView) tabContainer
					.getChildAt(i);
			if (child == v) {
				viewPager.setCurrentItem(i);
				break;
			}
		}
	}
}
