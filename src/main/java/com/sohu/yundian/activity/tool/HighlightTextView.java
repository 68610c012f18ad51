/*
 * Draws the normal text first and then, only while highlighted, a bar along the bottom edge.
 * setHighlighted invalidates so the change shows at once.
 */
package com.sohu.yundian.activity.tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * Tab label of CheckTableActivity; the selected tab draws a bar under its text in the text colour.
 */
public class HighlightTextView extends TextView {
	private boolean highlighted;
	private final Paint barPaint = new Paint();

	public HighlightTextView(Context context) {
		super(context);
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (highlighted) {
			// The bar is a fifteenth of the height but at least 3 px: 60 px gives 4, and 30 px
			// gives 3. Its colour is read at every draw, so it follows text colour changes.
			int barHeight = Math.max(3, getHeight() / 15);
			barPaint.setColor(getCurrentTextColor());
			canvas.drawRect(0, getHeight() - barHeight, getWidth(), getHeight(), barPaint);
		}
	}
}
