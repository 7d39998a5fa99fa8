/*
 * Vertical scrolling picker that shows a list of strings as stacked TextViews, with 2*offset+1
 * rows visible. setItems pads the list with offset blank entries at each end and builds the rows,
 * measuring the first row to set the visible height. Scrolling recolours the rows so the one
 * nearest the middle is black. Lifting a finger posts scrollSettleTask after scrollDelay, and
 * notifySelected reports selectedIndex and its text to the OptionSelectListener. Indexes into
 * items count the padding entries.
 */
package com.gartetix.mmf.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gartetix.mmf.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView { //滑轮实现
	public static final String TAG = WheelView.class.getSimpleName();

	private Context context;

	private LinearLayout itemContainer;

	OptionSelectListener changeListener;

	List<String> items;

	int[] itemBounds;

	int selectedIndex = 1;

	/**
	 * setLargeOffset must run before setItems, since the padding, visibleCount and the colour
	 * index are all computed from this value.
	 */
	int offset = 1; // 单项，上下留白

	int visibleCount;

	int scrollDelay = 50;

	Paint linePaint;

	/**
	 * Stays 0 until buildItems measures the first row; updateItemColors divides by it.
	 */
	int itemHeight = 0;

	private int scrollDirection = -1;
	private static final int SCROLL_DIRECTION_UP = 0;
	private static final int SCROLL_DIRECTION_DOWN = 1;

	int screenWidth;

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	Runnable scrollSettleTask;
	int lastScrollY;

	private void init(Context context) {
		this.context = context;
		setVerticalScrollBarEnabled(false);
		itemContainer = new LinearLayout(context);
		itemContainer.setOrientation(LinearLayout.VERTICAL);
		addView(itemContainer);

		scrollSettleTask = new ScrollSettleTask(this);

	}

	// 通知监听器当前选中项
	static void notifySelected(WheelView view) {
		// selectedIndex indexes the padded list, so it must lie within items.
		if (view.changeListener != null) {
			view.changeListener.onSelected(view.selectedIndex,
					view.items.get(view.selectedIndex));
		}
	}

	private void buildItems() {
		// Offset 1 gives 3 visible rows; offset 2 gives 5.
		visibleCount = 2 * offset + 1;

		for (String item : items) {
			TextView itemView = new TextView(context);
			itemView.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT));
			itemView.setSingleLine(true);
			itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			itemView.setText(item);
			itemView.setGravity(Gravity.CENTER);
			int padding = DisplayUtil.dpToPx(context, 15);
			itemView.setPadding(padding, padding, padding, padding);
			if (itemHeight == 0) {
				// 首项测量出单项高度，据此设置可见区域高度
				itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
						View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
				itemHeight = itemView.getMeasuredHeight();
				itemContainer.setLayoutParams(new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, itemHeight * visibleCount));
				// The cast requires this view to already have LinearLayout.LayoutParams, which
				// means a LinearLayout parent.
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
				setLayoutParams(new LinearLayout.LayoutParams(lp.width, itemHeight * visibleCount));
			}
			itemContainer.addView(itemView);
		}

		// Colours the rows for scroll 0, so the first real item, at index offset, starts out
		// black.
		updateItemColors(0);

	}

	private void updateItemColors(int y) {
		// Picks the row at offset plus the rows scrolled past, moving one further only when more
		// than half a row has passed. With itemHeight 100 and offset 1, y 240 gives row 3 and y
		// 260 gives row 4.
		int paddingIndex = offset + y / itemHeight;

		// This local shadows the field, which this method leaves unchanged.
		int selectedIndex = paddingIndex;

		int remainder = y % itemHeight;
		int divided = y / itemHeight;

		if (remainder == 0) {
			selectedIndex = divided + offset;
		} else {
			if (remainder > itemHeight / 2) {
				selectedIndex = divided + offset + 1;
			}
		}

		int count = itemContainer.getChildCount();
		for (int i = 0; i < count; i++) {
			TextView itemView = (TextView) itemContainer.getChildAt(i);
			if (itemView == null) {
				break;
			}

			if (selectedIndex == i) {
				itemView.setTextColor(Color.parseColor("#000000"));
			} else {
				itemView.setTextColor(Color.parseColor("#C8C8C8"));
			}
		}
	}

	// 选中区域的上下边界
	static int[] getSelectedBounds(WheelView view) {
		// Computed once and cached; with itemHeight 100 and offset 1 the band is 100 to 200. Later
		// changes to offset or itemHeight are not reflected.
		if (view.itemBounds == null) {
			view.itemBounds = new int[2];
			view.itemBounds[0] = view.itemHeight * view.offset;
			view.itemBounds[1] = view.itemHeight * (view.offset + 1);
		}
		return view.itemBounds;
	}

	public final void setLargeOffset() {
		offset = 2;
	}

	public final void setSelectedItem(int index) {
		// Takes an index into the caller's unpadded list: index 2 with offset 1 stores 3.
		selectedIndex = index + offset;

		// Posted, so the scroll happens after this call returns. Scrolling to index*itemHeight
		// puts that item in the middle row, because offset padding rows sit above it.
		post(new WheelScrollTask(this, index));
	}

	public final void setOnWheelChangedListener(OptionSelectListener listener) {
		this.changeListener = listener;
	}

	public void init() {
	}

	public final void setSelection(int index) {
		setSelectedItem(index);
	}

	public final void setOnWheelViewListener(OptionSelectListener listener) {
		this.changeListener = listener;
	}

	public static class OnWheelViewListener extends OptionSelectListener {
	}

	public final void setItems(List<String> list) {
		if (items == null) {
			items = new ArrayList<String>();
		}

		items.clear();
		itemContainer.removeAllViews();

		items.addAll(list);

		// Each pass adds one blank entry at each end, so offset 2 turns three items into seven.
		for (int i = 0; i < offset; i++) {
			items.add(0, "");
			items.add("");
		}

		buildItems();

	}

	@Override
	public void fling(int velocityY) {
		// Slows each fling to a third of its starting velocity.
		super.fling(velocityY / 3);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		updateItemColors(t);

		if (t > oldt) {
			scrollDirection = SCROLL_DIRECTION_DOWN;
		} else {
			scrollDirection = SCROLL_DIRECTION_UP;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		screenWidth = w;
		// Screen width is set first, so the override below skips its Activity fallback. That
		// override ignores the null and installs the wheel's own background.
		this.setBackgroundDrawable(null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			lastScrollY = getScrollY();
			postDelayed(scrollSettleTask, scrollDelay);
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setBackgroundDrawable(Drawable background) {

		// Falls back to the display width before the first size change; this cast requires the
		// context to be an Activity.
		if (screenWidth == 0) {
			android.view.WindowManager windowManager = ((Activity) context)
					.getWindowManager();
			Display display = windowManager.getDefaultDisplay();
			screenWidth = display.getWidth();
		}

		if (linePaint == null) {
			linePaint = new Paint();
			linePaint.setColor(Color.parseColor("#83cde6"));
			linePaint.setStrokeWidth(DisplayUtil.dpToPx(context, 1.0F));
		}

		// The given background is always replaced; linePaint and screenWidth are prepared above
		// before the WheelBackgroundDrawable is created.
		super.setBackgroundDrawable(new WheelBackgroundDrawable(this));
	}
}
