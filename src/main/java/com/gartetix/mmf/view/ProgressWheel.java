/*
 * Draws a 270-degree stroked arc in a square centred in the view. Each onDraw advances the arc's
 * start angle by SPIN_DEGREES_PER_FRAME and schedules the next frame while the view is VISIBLE, so
 * it spins without a separate timer. onSizeChanged recomputes the square from the new size. The
 * angle is saved with the instance state, so a recreated wheel resumes from the same position.
 */
package com.gartetix.mmf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate spinner: an arc that turns round the view's centre.
 */
public class ProgressWheel extends View {

	/**
	 * 360 / 8 gives 45 drawn frames per full turn.
	 */
	private static final int SPIN_DEGREES_PER_FRAME = 8;

	private final Paint arcPaint = new Paint();

	private final RectF arcBounds = new RectF();

	private float angle = 0f;

	public ProgressWheel(Context context) {
		super(context);
		init();
	}

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		arcPaint.setColor(0xFF2F9BE6);
		arcPaint.setAntiAlias(true);
		arcPaint.setStyle(Paint.Style.STROKE);
		// A 4 dp stroke converted to pixels with the screen density.
		arcPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The stroke is centred on the arc's path, so insetting by the full stroke width keeps it
		// inside the view with margin to spare. Example: w 100, h 60, stroke 8 gives size 44, left
		// 28 and top 8.
		float inset = arcPaint.getStrokeWidth();
		float size = Math.min(w, h) - 2 * inset;
		float left = (w - size) / 2f;
		float top = (h - size) / 2f;
		arcBounds.set(left, top, left + size, top + size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawArc(arcBounds, angle, 270, false, arcPaint);
		// Only the view's own visibility is checked; once this stops the loop, any later
		// invalidate draws a frame and restarts it.
		if (getVisibility() == VISIBLE) {
			// The modulo keeps the angle in [0, 360).
			angle = (angle + SPIN_DEGREES_PER_FRAME) % 360;
			postInvalidateOnAnimation();
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		WheelSavedState state = new WheelSavedState(super.onSaveInstanceState());
		state.angle = angle;
		return state;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// States not saved by this class go straight to the superclass.
		if (!(state instanceof WheelSavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		WheelSavedState saved = (WheelSavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		angle = saved.angle;
	}

	/**
	 * The angle is written after the superclass data and read back in the same order.
	 */
	static class WheelSavedState extends BaseSavedState {
		float angle;

		WheelSavedState(Parcelable superState) {
			super(superState);
		}

		WheelSavedState(Parcel in) {
			super(in);
			angle = in.readFloat();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeFloat(angle);
		}

		public static final Parcelable.Creator<WheelSavedState> CREATOR = new ProgressWheelSavedStateCreator();
	}
}
