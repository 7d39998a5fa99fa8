/*
 * Draws two horizontal lines with the wheel's linePaint, at the two y values returned by
 * WheelView.getSelectedBounds. The lines span the middle two-thirds of the wheel's screenWidth.
 * Alpha and colour-filter calls are ignored.
 */
package com.gartetix.mmf.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Background of the WheelView: the two lines above and below the selected row.
 */
final class WheelBackgroundDrawable extends Drawable {

	final WheelView wheelView;

	WheelBackgroundDrawable(WheelView wheelView) {
		this.wheelView = wheelView;
	}

	@Override
	public void draw(Canvas canvas) {
		int[] bounds = WheelView.getSelectedBounds(wheelView);
		// From one sixth to five sixths of screenWidth: a screenWidth of 720 gives 120 to 600.
		float left = wheelView.screenWidth / 6f;
		float right = wheelView.screenWidth * 5 / 6f;
		canvas.drawLine(left, bounds[0], right, bounds[0], wheelView.linePaint);
		canvas.drawLine(left, bounds[1], right, bounds[1], wheelView.linePaint);
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		// Reported as translucent because only the lines are painted and the rest stays
		// transparent.
		return PixelFormat.TRANSLUCENT;
	}
}
