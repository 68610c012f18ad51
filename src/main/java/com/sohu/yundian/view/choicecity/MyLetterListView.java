/*
 * Draws 27 labels, "#" then A to Z, in equal slots down the view and turns touches into slot
 * indexes. The touched slot is drawn red and its label is passed to the listener each time it
 * changes; lifting the finger clears the highlight.
 */
package com.sohu.yundian.view.choicecity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar beside the city list: "#" (hot cities) and A-Z from top to bottom; touching a
 * letter reports it to the LetterListener.
 */
public class MyLetterListView extends View {

	private static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private LetterListener letterListener;
	private int chosen = -1;
	private final Paint paint = new Paint();

	public MyLetterListView(Context context) {
		this(context, null);
	}

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnTouchingLetterChangedListener(LetterListener listener) {
		letterListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		// Each label gets height/27 pixels, with text at 80% of that but at least 10: a 540 px
		// view gives 20 px slots, 16 px text and baselines at 20(i+1) − 4.
		float singleHeight = (float) height / LETTERS.length;
		paint.setTextSize(Math.max(10f, singleHeight * 0.8f));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == chosen ? Color.RED : Color.DKGRAY);
			canvas.drawText(LETTERS[i], width / 2f, singleHeight * (i + 1) - singleHeight * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Uses the same slots as drawing: y = 390 of 540 gives 19.5, cast to 19, "S"; max(...,1)
		// avoids dividing by zero before layout.
		int index = (int) (event.getY() / Math.max(getHeight(), 1) * LETTERS.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			if (index != chosen && index >= 0 && index < LETTERS.length) {
				chosen = index;
				if (letterListener != null) {
					letterListener.onLetterChanged(LETTERS[index]);
				}
				invalidate();
			}
			break;
		default:
			chosen = -1;
			invalidate();
			break;
		}
		return true;
	}
}
