/*
 * Adds a hidden header row and a footer row to a ListView and drives both from the list's own
 * touch and scroll callbacks. The header's top padding runs from minus its height (hidden),
 * through the pull distance, to 0 while refreshing, following DONE → PULL_TO_REFRESH →
 * RELEASE_TO_REFRESH → REFRESHING. The footer switches between its idle text and a spinner, and
 * loadingMore blocks repeat loads. Both cycles stay open until the owner calls the matching
 * complete method.
 */
package com.sohu.yundian.views.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * ListView with a pull-to-refresh header (always row 0, which is why the screens' click listeners
 * subtract 1) and a load-more footer after the last row.
 * Pulling the header down past its own height and releasing calls OnRefreshListener.onRefresh;
 * scrolling to the end, or tapping the footer, calls OnLoadMoreListener.onLoadMore while load-more
 * is enabled. The owner ends each with onRefreshComplete / onLoadMoreComplete.
 */
public class CustomListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {
	/** Finger travel is divided by this so the header follows the pull at a slower pace. */
	private static final int RATIO = 2;

	/**
	 * Header states, each shown by changeHeaderViewByState; only DONE allows an end-of-list load.
	 */
	private static final int DONE = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int RELEASE_TO_REFRESH = 2;
	private static final int REFRESHING = 3;

	private LinearLayout headView;
	private TextView tipsTextView;
	private TextView lastUpdatedTextView;
	private ProgressBar headProgressBar;
	private int headContentHeight;

	private LinearLayout footView;
	private TextView moreTextView;
	private ProgressBar footProgressBar;

	private OnRefreshListener refreshListener;
	private OnLoadMoreListener loadMoreListener;

	private int state = DONE;
	/**
	 * True while a pull gesture is tracked from startY, the finger position taken once row 0 was
	 * on top.
	 */
	private boolean recording;
	private int startY;
	/**
	 * firstVisibleItem from onScroll; 0 means the header row is at the top, the only time a pull
	 * can start.
	 */
	private int firstItemIndex;
	private boolean loadMoreEnabled = true;
	private boolean loadingMore;

	private final SimpleDateFormat updateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	public CustomListView(Context context) {
		super(context);
		init(context);
	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CustomListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		headView = new LinearLayout(context);
		headView.setOrientation(LinearLayout.HORIZONTAL);
		headView.setGravity(Gravity.CENTER);
		headProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		headProgressBar.setVisibility(View.GONE);
		headView.addView(headProgressBar);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(LinearLayout.VERTICAL);
		texts.setGravity(Gravity.CENTER_HORIZONTAL);
		texts.setPadding(10, 10, 10, 10);
		tipsTextView = new TextView(context);
		tipsTextView.setText("下拉刷新");
		texts.addView(tipsTextView);
		lastUpdatedTextView = new TextView(context);
		lastUpdatedTextView.setTextSize(12);
		lastUpdatedTextView.setText("最近更新:" + updateFormat.format(new Date()));
		texts.addView(lastUpdatedTextView);
		headView.addView(texts);
		headView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// Measured while still detached, with unspecified specs, to learn its natural height; a
		// negative top padding of that height then hides it above the first row.
		headView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headContentHeight = headView.getMeasuredHeight();
		headView.setPadding(0, -headContentHeight, 0, 0);
		// Header and footer are added with isSelectable false, so they take no item clicks; footer
		// taps come through the footer's own OnClickListener instead.
		addHeaderView(headView, null, false);

		footView = new LinearLayout(context);
		footView.setOrientation(LinearLayout.HORIZONTAL);
		footView.setGravity(Gravity.CENTER);
		footView.setPadding(0, 15, 0, 15);
		footProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		footProgressBar.setVisibility(View.GONE);
		footView.addView(footProgressBar);
		moreTextView = new TextView(context);
		moreTextView.setText("更多");
		moreTextView.setPadding(10, 0, 10, 0);
		footView.addView(moreTextView);
		footView.setOnClickListener(this);
		addFooterView(footView, null, false);

		// The list is its own scroll listener; a later setOnScrollListener call would replace it
		// and stop both firstItemIndex updates and end-of-list loading.
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	/** Closes the header after a refresh and stamps the update time. */
	public void onRefreshComplete() {
		// Returning to DONE hides the header again and lets end-of-list loading resume.
		state = DONE;
		lastUpdatedTextView.setText("最近更新:" + updateFormat.format(new Date()));
		changeHeaderViewByState();
	}

	/** Puts the footer back to "更多" after a load-more. */
	public void onLoadMoreComplete() {
		loadingMore = false;
		footProgressBar.setVisibility(View.GONE);
		moreTextView.setText("更多");
	}

	/** Hides the footer and stops calling onLoadMore (the list holds everything there is). */
	public void disableLoadMore() {
		loadMoreEnabled = false;
		footView.setVisibility(View.GONE);
		footProgressBar.setVisibility(View.GONE);
		moreTextView.setVisibility(View.GONE);
	}

	public void enableLoadMore() {
		loadMoreEnabled = true;
		footView.setVisibility(View.VISIBLE);
		moreTextView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		loadMore();
	}

	private void loadMore() {
		// loadingMore stays true until onLoadMoreComplete, so a tap and a scroll to the end
		// together produce only one call.
		if (!loadMoreEnabled || loadingMore || loadMoreListener == null) {
			return;
		}
		loadingMore = true;
		footProgressBar.setVisibility(View.VISIBLE);
		moreTextView.setText("加载中...");
		loadMoreListener.onLoadMore();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		firstItemIndex = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A pull on the header (state not DONE) is no scroll to the end, even on a short list.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && state == DONE
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			// getCount includes the header and footer: with 10 data rows it is 12, so a visible
			// footer at position 11 counts as the end.
			loadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (firstItemIndex == 0 && !recording) {
				recording = true;
				startY = (int) event.getY();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int tempY = (int) event.getY();
			// A drag that began lower down starts recording once the header reaches the top, so
			// scrolling up can flow straight into a pull.
			if (!recording && firstItemIndex == 0) {
				recording = true;
				startY = tempY;
			}
			if (state != REFRESHING && recording) {
				// Halved travel decides the state; while REFRESHING moves are ignored. With a 60
				// px header, 80 px down gives 40 (PULL_TO_REFRESH, padding −20), and 140 px gives
				// 70 ≥ 60 (RELEASE_TO_REFRESH, padding +10).
				int pulled = (tempY - startY) / RATIO;
				if (pulled <= 0) {
					if (state != DONE) {
						state = DONE;
						changeHeaderViewByState();
					}
				} else {
					int newState = pulled >= headContentHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
					if (newState != state) {
						state = newState;
						changeHeaderViewByState();
					}
					headView.setPadding(0, pulled - headContentHeight, 0, 0);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Letting go short of the header height cancels the pull; letting go past it locks the
			// header fully open and calls onRefresh once.
			if (state == PULL_TO_REFRESH) {
				state = DONE;
				changeHeaderViewByState();
			} else if (state == RELEASE_TO_REFRESH) {
				state = REFRESHING;
				changeHeaderViewByState();
				if (refreshListener != null) {
					refreshListener.onRefresh();
				}
			}
			recording = false;
			break;
		}
		// Always passes the event on, so the list still scrolls normally under the pull.
		return super.onTouchEvent(event);
	}

	private void changeHeaderViewByState() {
		switch (state) {
		case RELEASE_TO_REFRESH:
			headProgressBar.setVisibility(View.GONE);
			tipsTextView.setText("松开刷新");
			break;
		case PULL_TO_REFRESH:
			headProgressBar.setVisibility(View.GONE);
			tipsTextView.setText("下拉刷新");
			break;
		case REFRESHING:
			// Padding 0 shows the header at its natural height during the refresh.
			headView.setPadding(0, 0, 0, 0);
			headProgressBar.setVisibility(View.VISIBLE);
			tipsTextView.setText("正在刷新...");
			break;
		case DONE:
		default:
			headView.setPadding(0, -headContentHeight, 0, 0);
			headProgressBar.setVisibility(View.GONE);
			tipsTextView.setText("下拉刷新");
			break;
		}
	}
}
