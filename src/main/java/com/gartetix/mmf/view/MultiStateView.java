package com.gartetix.mmf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout that shows the children of one ViewState at a time.
 * Layouts declare the state of each direct child with android:tag: "loading", "empty" or
 * "error"; a child tagged "content", or not tagged at all, is the CONTENT view. The ERROR child
 * holds the screen's retry button. The start state is CONTENT.
 */
public class MultiStateView extends FrameLayout {

	private ViewState viewState = ViewState.CONTENT;

	public MultiStateView(Context context) {
		super(context);
	}

	public MultiStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MultiStateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Any tag other than the three names, including no tag at all, maps to CONTENT.
	 */
	private static ViewState stateOf(View child) {
		Object tag = child.getTag();
		if ("loading".equals(tag)) {
			return ViewState.LOADING;
		} else if ("empty".equals(tag)) {
			return ViewState.EMPTY;
		} else if ("error".equals(tag)) {
			return ViewState.ERROR;
		}
		return ViewState.CONTENT;
	}

	@Override
	public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		// Children inflated from XML also arrive through this overload, so each starts hidden
		// unless it belongs to the current state.
		child.setVisibility(stateOf(child) == viewState ? View.VISIBLE : View.GONE);
	}

	/**
	 * GONE children take no layout space. Several children may share one state, and all of them
	 * are shown together.
	 */
	public void setViewState(ViewState state) {
		viewState = state;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.setVisibility(stateOf(child) == state ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Returns the first child of that state in child order, or null when no child has it.
	 */
	public View getView(ViewState state) {
		for (int i = 0; i < getChildCount(); i++) {
			if (stateOf(getChildAt(i)) == state) {
				return getChildAt(i);
			}
		}
		return null;
	}
}
