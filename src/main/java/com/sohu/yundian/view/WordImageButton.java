/*
 * Draws the content description centred over the normal image-button rendering, in 12 dp white
 * anti-aliased text.
 */
package com.sohu.yundian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An ImageButton that writes its content description in white over its picture, so that the
 * plain placeholder pictures of the layouts show which button is which.
 */
public class WordImageButton extends ImageButton {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Only the XML constructor exists, so the button can only be created through layout inflation.
	 */
	public WordImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		// Scales 12 by screen density: at density 2.0 the text is 24 pixels.
		paint.setTextSize(12 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getContentDescription() != null) {
			// The baseline y centres the text vertically. ascent is negative, so with height 48,
			// ascent -11 and descent 3 the baseline is (48 + 11 - 3) / 2 = 28.
			canvas.drawText(getContentDescription().toString(), getWidth() / 2f,
					(getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
		}
	}
}
