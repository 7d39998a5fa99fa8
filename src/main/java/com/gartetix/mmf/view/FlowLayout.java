/*
 * Lays out children in wrapped lines. onMeasure measures each visible child, stores its sizes in
 * FlowLayout.LayoutParams, and groups children into FlowLine objects that use canFit to decide
 * whether another child fits within the content width. onLayout then walks the saved lines, so the
 * lines list is state shared between the two passes, and layout depends on a prior measure. The
 * measured width is the longest line and the height is the sum of the line heights.
 */
package com.gartetix.mmf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewGroup that places its children left to right and starts a new line (a FlowLine) when the
 * next child does not fit in the width. Margins are kept around each child.
 */
public class FlowLayout extends ViewGroup {

	/**
	 * Passed to every FlowLine; never changed in this class.
	 */
	private final LayoutConfiguration config = new LayoutConfiguration();

	private final List<FlowLine> lines = new ArrayList<FlowLine>();

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With an UNSPECIFIED width the limit is Integer.MAX_VALUE, so lines are bounded only by
		// what canFit decides.
		int maxLength = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

		// Lines are rebuilt from scratch on every measure pass.
		lines.clear();
		FlowLine currentLine = new FlowLine(maxLength, config);
		lines.add(currentLine);
		int maxLineLength = 0;
		int lineLength = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			child.measure(
					getChildMeasureSpec(widthMeasureSpec,
							getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width),
					getChildMeasureSpec(heightMeasureSpec,
							getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height));
			// length holds width plus right margin and spacingLength holds the left margin, so a
			// child spans leftMargin + width + rightMargin along the line; thickness and
			// spacingThickness do the same across it, with the bottom and top margins.
			lp.length = child.getMeasuredWidth() + lp.rightMargin;
			lp.spacingLength = lp.leftMargin;
			lp.thickness = child.getMeasuredHeight() + lp.bottomMargin;
			lp.spacingThickness = lp.topMargin;
			// An empty line always takes the child, even one too wide to fit, so an oversized
			// child gets a line of its own.
			if (!currentLine.getViews().isEmpty() && !currentLine.canFit(child)) {
				currentLine = new FlowLine(maxLength, config);
				lines.add(currentLine);
				lineLength = 0;
			}
			currentLine.addView(child);
			lineLength += lp.spacingLength + lp.length;
			// For example, children spanning 120 and 100 on the first line and 150 on the second
			// give a maxLineLength of 220.
			maxLineLength = Math.max(maxLineLength, lineLength);
		}

		int height = 0;
		for (FlowLine line : lines) {
			height += line.getLineHeight();
		}
		// resolveSize applies the spec, so an EXACTLY spec wins and an AT_MOST spec caps the
		// wanted size.
		setMeasuredDimension(
				resolveSize(maxLineLength + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The bounds passed in are not used; positions come from the padding and the lines built
		// in the last onMeasure.
		int lineTop = getPaddingTop();
		for (FlowLine line : lines) {
			int x = getPaddingLeft();
			for (View child : line.getViews()) {
				LayoutParams lp = (LayoutParams) child.getLayoutParams();
				// For example, with left padding 8, a first child with left margin 10, width 100
				// and right margin 10 is placed at 18, and the next child's x becomes 128.
				int left = x + lp.getSpacingLength();
				int top = lineTop + lp.getSpacingThickness();
				child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
				x = left + lp.getLength();
			}
			lineTop += line.getLineHeight();
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Only this class's LayoutParams pass; any others are converted by generateLayoutParams.
		return p instanceof LayoutParams;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		// Margins are copied when the source has them; otherwise only width and height carry over
		// and the margins start at 0.
		if (p instanceof MarginLayoutParams) {
			return new LayoutParams((MarginLayoutParams) p);
		}
		return new LayoutParams(p);
	}

	/**
	 * Margin layout params that also hold the sizes found in the last measure pass: length runs
	 * along the line, thickness across it, and the spacings are the leading margins.
	 */
	public static class LayoutParams extends MarginLayoutParams {

		/**
		 * The four sizes are written in onMeasure and read in onLayout; they mean nothing before
		 * the first measure pass.
		 */
		int length;
		int spacingLength;
		int thickness;
		int spacingThickness;

		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(MarginLayoutParams source) {
			super(source);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}

		public int getLength() {
			return length;
		}

		public int getSpacingLength() {
			return spacingLength;
		}

		public int getThickness() {
			return thickness;
		}

		public int getSpacingThickness() {
			return spacingThickness;
		}
	}
}
