/*
 * Hands the pager the prebuilt views from the list. instantiateItem adds one to the container and
 * returns the view itself as the page key, which is why isViewFromObject compares by identity.
 */
package com.sohu.yundian.activity.tool;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of CheckTableActivity: one ready-made view per page, added to the pager when shown and
 * removed when it leaves.
 */
public class ViewPagerAdapter extends PagerAdapter {
	private final List pages;

	public ViewPagerAdapter(List pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = (View) pages.get(position);
		container.addView(page, 0);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// A view can have only one parent, so it must be removed here before the pager can add it
		// again.
		container.removeView((View) pages.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
