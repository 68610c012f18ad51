/*
 * Custom wheel picker: the adapter supplies item strings by index, and currentItem is drawn bold
 * in the centre band with its neighbours above and below at itemHeight steps. Touches change
 * currentItem through setCurrentItem, which wraps or clamps the index and notifies change
 * listeners. scrollingOffset shifts the drawn rows during a drag and is reset on release. In
 * cyclic mode indexes past either end wrap around; otherwise the ends are hard stops.
 */
package com.sohu.yundian.view.mydatepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮控件: shows the adapter's items in a vertical column, the current item in the middle band.
 * Dragging up or down moves the current item one step per item height; changes go to the
 * OnWheelChangedListeners, the start and end of a drag to the OnWheelScrollListeners.
 */
public class WheelView extends View {
	private static final int DEFAULT_VISIBLE_ITEMS = 5;

	private WheelAdapter adapter;
	private int currentItem;
	private int visibleItems = DEFAULT_VISIBLE_ITEMS;
	private boolean cyclic;
	private String label;

	private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bandPaint = new Paint();
	/**
	 * Row height in pixels, 36 dp; it sets the measured height, the band, and how far a drag must
	 * travel per item.
	 */
	private int itemHeight;

	private boolean scrolling;
	private float lastY;
	/**
	 * Pixels by which the current drag shifts the rows; the loops in onTouchEvent keep it within
	 * about half an item of zero.
	 */
	private int scrollingOffset;

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context) {
		super(context);
		init();
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		float density = getResources().getDisplayMetrics().density;
		itemPaint.setTextSize(18 * density);
		itemPaint.setColor(Color.GRAY);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		valuePaint.setTextSize(20 * density);
		valuePaint.setColor(Color.BLACK);
		valuePaint.setFakeBoldText(true);
		valuePaint.setTextAlign(Paint.Align.CENTER);
		bandPaint.setColor(0x3344AAFF);
		itemHeight = (int) (36 * density);
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// A new adapter with fewer items pulls the current item back to its last one, and
		// listeners are notified as for any change.
		if (adapter != null && currentItem >= adapter.getItemsCount()) {
			setCurrentItem(adapter.getItemsCount() - 1);
		}
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void setLabel(String label) {
		this.label = label;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		// Does nothing without items. Out-of-range indexes wrap when cyclic (index 12 with 12
		// items becomes 0, −1 becomes 11) and are clamped otherwise (−3 becomes 0). Listeners hear
		// only real changes.
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (index < 0 || index >= count) {
			if (cyclic) {
				index = ((index % count) + count) % count;
			} else {
				index = Math.max(0, Math.min(count - 1, index));
			}
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			notifyChangingListeners(old, currentItem);
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	protected void notifyChangingListeners(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void removeScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.remove(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxLength = adapter != null ? adapter.getMaximumLength() : 2;
		// Width is that of maxLength zeros (1 to 10) plus the label in the bold paint, plus two
		// thirds of an item height as margin; height fits visibleItems rows.
		String sample = "0000000000".substring(0, Math.max(1, Math.min(10, maxLength)))
				+ (label != null ? label : "");
		int width = (int) valuePaint.measureText(sample) + 2 * itemHeight / 3;
		int height = itemHeight * visibleItems;
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int centerY = getHeight() / 2;
		canvas.drawRect(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2, bandPaint);
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		// With 5 visible items half is 3, so seven rows, −3 to 3, are drawn: one beyond each edge
		// for rows that slide in during a drag.
		int half = visibleItems / 2 + 1;
		float x = getWidth() / 2f;
		for (int i = -half; i <= half; i++) {
			String text = itemAt(currentItem + i);
			if (text == null) {
				continue;
			}
			float y = centerY + i * itemHeight + scrollingOffset - (itemPaint.descent() + itemPaint.ascent()) / 2;
			if (i == 0 && label != null) {
				text = text + label;
			}
			canvas.drawText(text, x, y, i == 0 ? valuePaint : itemPaint);
		}
	}

	private String itemAt(int index) {
		int count = adapter.getItemsCount();
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return null;
			}
			index = ((index % count) + count) % count;
		}
		return adapter.getItem(index);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Keeps the parent from intercepting the following moves, so a vertical drag stays
			// with the wheel.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (!scrolling) {
				scrolling = true;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingStarted(this);
				}
			}
			// The offset accumulates finger travel since the last event. With itemHeight 36, a 20
			// px drag down gives offset 20 > 18, so the item above becomes current and the offset
			// becomes 20 − 36 = −16.
			scrollingOffset += (int) (event.getY() - lastY);
			lastY = event.getY();
			// Each item height dragged moves one item; the wheel stops at the ends unless cyclic.
			while (scrollingOffset > itemHeight / 2) {
				if (!cyclic && currentItem == 0) {
					// At the first item of a non-cyclic wheel the offset is capped at half an
					// item, so the rows stop instead of wrapping.
					scrollingOffset = Math.min(scrollingOffset, itemHeight / 2);
					break;
				}
				scrollingOffset -= itemHeight;
				setCurrentItem(currentItem - 1);
			}
			while (scrollingOffset < -itemHeight / 2) {
				if (!cyclic && currentItem == adapter.getItemsCount() - 1) {
					scrollingOffset = Math.max(scrollingOffset, -itemHeight / 2);
					break;
				}
				scrollingOffset += itemHeight;
				setCurrentItem(currentItem + 1);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!scrolling) {
				// A tap above or below the band moves one item that way.
				float dy = event.getY() - getHeight() / 2f;
				if (Math.abs(dy) > itemHeight / 2f) {
					// The step count is dy divided by the item height, rounded to nearest: with
					// itemHeight 36, a tap 80 px below centre gives 80/36 + 0.5 = 2.72, cast to 2,
					// so the wheel moves two items down.
					setCurrentItem(currentItem + (int) (dy / itemHeight + Math.signum(dy) * 0.5f));
				}
			}
			scrollingOffset = 0;
			invalidate();
			if (scrolling) {
				scrolling = false;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(this);
				}
			}
			break;
		}
		return true;
	}
}
