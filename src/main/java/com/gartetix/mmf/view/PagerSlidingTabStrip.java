/*
 * Builds one TextView tab per page of the pager's adapter in a horizontal LinearLayout and draws
 * an indicator line under the current tab plus a thin underline across all tabs. setViewPager must
 * be called first, with a pager that already has an adapter; it installs pageListener on the pager
 * and rebuilds the tabs. currentPosition and currentPositionOffset, left package-visible, decide
 * where onDraw places the indicator. selectedPosition decides which tab updateTabStyles colours.
 * scrollToTab scrolls the strip so that a given tab, plus a pixel offset, comes into view.
 */
package com.gartetix.mmf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager (after astuetz's PagerSlidingTabStrip): one text tab per page title,
 * an indicator line under the current tab that follows the pager's scrolling, and the selected
 * tab drawn in the indicator colour.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/**
	 * One shared instance with width 0 and weight 1, so every tab gets an equal share of the
	 * container width whatever its text length.
	 */
	private final LinearLayout.LayoutParams expandedTabLayoutParams;

	private final PageChangeListener pageListener = new PageChangeListener(this);

	/**
	 * Kept separately because setViewPager gives the pager's single listener slot to pageListener.
	 */
	ViewPager.OnPageChangeListener delegatePageListener;

	LinearLayout tabsContainer;

	ViewPager pager;

	private int tabCount;

	/**
	 * Tab the indicator starts from in onDraw; it is the only value kept across instance-state
	 * save and restore.
	 */
	int currentPosition = 0;

	/**
	 * onDraw treats this as the fraction of the way from currentPosition to the next tab; only
	 * values above 0 move the line.
	 */
	float currentPositionOffset = 0f;

	/**
	 * Tab drawn in indicatorColor. It is taken from the pager's current item whenever the tabs are
	 * rebuilt.
	 */
	int selectedPosition = 0;

	private final Paint rectPaint;

	private int indicatorColor = 0xFF2F9BE6;
	private int underlineColor = 0x1A000000;
	private int tabTextColor = 0xFF666666;

	/**
	 * How far to the left of the target tab scrollToTab stops, so the previous tab stays partly
	 * visible.
	 */
	private int scrollOffset;
	private int indicatorHeight;
	private int underlineHeight;
	private int tabPadding;
	private int tabTextSize;

	/**
	 * Last value passed to scrollTo, so scrollToTab skips calls that would not change the scroll
	 * position.
	 */
	private int lastScrollX = 0;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Stretches the tabs container to the strip's width when the tabs are narrower than the
		// strip, so the weighted tabs fill it.
		setFillViewport(true);
		// A ViewGroup skips onDraw by default; without this the indicator and underline would
		// never be painted.
		setWillNotDraw(false);

		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		scrollOffset = dp(52);
		indicatorHeight = dp(3);
		underlineHeight = dp(1);
		tabPadding = dp(24);
		tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
				getResources().getDisplayMetrics());

		rectPaint = new Paint();
		rectPaint.setAntiAlias(true);
		rectPaint.setStyle(Paint.Style.FILL);

		expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	/**
	 * Throws IllegalStateException when the pager has no adapter, because the tab titles and count
	 * are read from it.
	 */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		if (pager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		pager.setOnPageChangeListener(pageListener);
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegatePageListener = listener;
	}

	/** Text size of the tabs, in pixels. */
	public void setTextSize(int textSizePx) {
		this.tabTextSize = textSizePx;
		updateTabStyles();
	}

	/**
	 * Removes every tab and creates a fresh one for each adapter page, so it also serves after the
	 * page count or titles change.
	 */
	private void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		tabCount = pager.getAdapter().getCount();
		for (int i = 0; i < tabCount; i++) {
			CharSequence title = pager.getAdapter().getPageTitle(i);
			TextView tab = new TextView(getContext());
			// A null page title gives an empty tab rather than a failure.
			tab.setText(title == null ? "" : title);
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setFocusable(true);
			tab.setOnClickListener(new TabClickListener(this, i));
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tabsContainer.addView(tab, i, expandedTabLayoutParams);
		}
		// Reads the pager's current item here so the right tab is coloured before any page event
		// arrives.
		selectedPosition = pager.getCurrentItem();
		updateTabStyles();
		getViewTreeObserver().addOnGlobalLayoutListener(new InitialLayoutListener(this));
	}

	/**
	 * Reapplies text size, in pixels, and colour to every TextView tab; it must run after any
	 * change to tabTextSize or selectedPosition.
	 */
	void updateTabStyles() {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			View v = tabsContainer.getChildAt(i);
			if (v instanceof TextView) {
				TextView tab = (TextView) v;
				tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
				tab.setTextColor(i == selectedPosition ? indicatorColor : tabTextColor);
			}
		}
	}

	/**
	 * Example: tab 2 with left edge 300 and offset 0, with scrollOffset 104, scrolls to 196. Tab 0
	 * with offset 0 skips the subtraction and scrolls to its left edge, 0.
	 */
	static void scrollToTab(PagerSlidingTabStrip strip, int position, int offset) {
		// Returns when there are no tabs or the position has no child, so out-of-range positions
		// are ignored.
		if (strip.tabCount == 0 || strip.tabsContainer.getChildAt(position) == null) {
			return;
		}
		int newScrollX = strip.tabsContainer.getChildAt(position).getLeft() + offset;
		if (position > 0 || offset > 0) {
			newScrollX -= strip.scrollOffset;
		}
		if (newScrollX != strip.lastScrollX) {
			strip.lastScrollX = newScrollX;
			strip.scrollTo(newScrollX, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Skips drawing in the layout editor and when there are no tabs, because
		// getChildAt(currentPosition) would then be null.
		if (isInEditMode() || tabCount == 0) {
			return;
		}
		final int height = getHeight();

		rectPaint.setColor(indicatorColor);
		View currentTab = tabsContainer.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		// Between two pages the line moves and stretches towards the next tab.
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			// Linear interpolation between the two tabs' edges: with offset 0.25, a current left
			// of 0 and a next left of 200, lineLeft is 50. The right edge moves the same way, so
			// the line also changes width.
			lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
			lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
		}
		// The indicator is a band indicatorHeight tall along the bottom edge; the underline drawn
		// after it covers the bottom underlineHeight pixels of it.
		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

		rectPaint.setColor(underlineColor);
		// Uses the container's width, not the strip's, so the underline runs under every tab even
		// when the tabs scroll past the visible width.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// The cast expects the state this class saved; only currentPosition is restored, then a
		// new layout is requested.
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		currentPosition = savedState.currentPosition;
		requestLayout();
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState savedState = new SavedState(superState);
		savedState.currentPosition = currentPosition;
		return savedState;
	}

	/**
	 * The parcel holds the superclass data first and then currentPosition; the Parcel constructor
	 * must read in the same order that writeToParcel writes.
	 */
	static class SavedState extends BaseSavedState {
		int currentPosition;

		public SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in) {
			super(in);
			currentPosition = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(currentPosition);
		}

		/**
		 * Android looks up this static CREATOR field to rebuild the state from a Parcel.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
	}
}
