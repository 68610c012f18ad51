/*
 * Lays its children side by side, each measured to the layout's own size, and scrolls between them
 * as pages. Touch drags scroll the view directly. On release, the fling velocity or the nearest
 * page picks a target, and snapToScreen starts a Scroller animation and reports any page change.
 * computeScroll then steps the scroll until the Scroller finishes. currentScreen is the shared
 * state that onMeasure, snapToScreen and the touch code all read.
 */
package com.sohu.yundian.activity.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Horizontal pager of the guide: each child is one full-size page; a swipe moves one page and
 * reports the new page to the GuideCallback.
 */
public class ScrollLayout extends ViewGroup {

	/**
	 * Pixels per second, to match computeCurrentVelocity(1000); slower releases snap to the
	 * nearest page.
	 */
	private static final int SNAP_VELOCITY = 600;

	private final Scroller scroller;
	private VelocityTracker velocityTracker;
	private int currentScreen = 0;
	private float lastMotionX;
	private GuideCallback callback;

	public ScrollLayout(Context context) {
		this(context, null);
	}

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
	}

	public void setGuideCallback(GuideCallback callback) {
		this.callback = callback;
	}

	public int getCurrentScreen() {
		return currentScreen;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		// Keeps the current page in view after a size change: at width 480 and page 2 the scroll
		// goes to 960.
		scrollTo(currentScreen * getMeasuredWidth(), 0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int width = child.getMeasuredWidth();
				child.layout(left, 0, left + width, child.getMeasuredHeight());
				left += width;
			}
		}
	}

	/** 滚动到指定页 */
	public void snapToScreen(int whichScreen) {
		// Clamps the target to the existing pages; with no children both bounds give 0.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		int delta = whichScreen * getWidth() - getScrollX();
		// The duration in milliseconds equals the distance: width 480, scrollX 700 and page 2 give
		// a delta of 260 over 260 ms.
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
		if (whichScreen != currentScreen) {
			currentScreen = whichScreen;
			if (callback != null) {
				callback.onIndexChanged(currentScreen);
			}
		}
		// Starts the redraw that calls computeScroll, which moves the view frame by frame.
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastMotionX = ev.getX();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Takes the gesture from the children once the finger has moved more than 10 px
			// sideways, so taps still reach the pages.
			return Math.abs(ev.getX() - lastMotionX) > 10;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				// Stops a running snap so the page stays under the finger.
				scroller.abortAnimation();
			}
			lastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// Dragging left makes deltaX positive and scrolls toward later pages; the drag is not
			// bounded here because snapToScreen clamps on release.
			int deltaX = (int) (lastMotionX - x);
			lastMotionX = x;
			scrollBy(deltaX, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) velocityTracker.getXVelocity();
			// A positive velocity means the finger moved right, so a fast fling goes back one
			// page.
			if (velocityX > SNAP_VELOCITY) {
				snapToScreen(currentScreen - 1);
			} else if (velocityX < -SNAP_VELOCITY) {
				snapToScreen(currentScreen + 1);
			} else {
				// The max with 1 avoids division by zero before layout. Otherwise the page whose
				// centre is nearest wins: scrollX 700 at width 480 gives 940 / 480 = 1, and
				// scrollX 730 gives 2.
				int width = Math.max(getWidth(), 1);
				snapToScreen((getScrollX() + width / 2) / width);
			}
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		default:
			break;
		}
		return true;
	}
}
