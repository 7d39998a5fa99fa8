/*
 * Adds a header row whose inner container height follows a downward drag, and a footer row with a
 * spinner and a hint. onTouchEvent turns vertical moves made while the first row is visible into
 * header height. On release, a header at least headerContentHeight tall starts a refresh and calls
 * onRefresh; a shorter one collapses. The refresh lasts until stopRefresh or
 * setPullRefreshEnable(false). The footer stays hidden until setPullLoadEnable(true);
 * startLoadMore ignores calls while disabled or already loading, and loading ends with
 * stopLoadMore or showNoMoreData.
 */
package com.gartetix.mmf.view.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ListView with pull-to-refresh and load-more.
 * The header row is always added (adapter positions in item clicks are position - 1); pulling it
 * down past its full height and releasing calls onRefresh(). The footer row calls onLoadMore()
 * when clicked or when the list is scrolled to its end, while loading is enabled.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Finger distance is divided by this: a 90 px drag grows the header by 50 px.
	 */
	private static final float PULL_RATIO = 1.8f;

	/**
	 * May be null; the refresh and load-more callbacks are then skipped.
	 */
	private XListViewListener listener;

	private LinearLayout headerView;
	private LinearLayout headerContainer;
	private LinearLayout headerContent;
	private ProgressBar headerProgress;
	private TextView headerHint;
	private TextView headerTime;
	/**
	 * 60 dp: the height a pull must reach to trigger a refresh, and the height the header holds
	 * while refreshing.
	 */
	private int headerContentHeight;

	private LinearLayout footerView;
	private LinearLayout footerContent;
	private ProgressBar footerProgress;
	private TextView footerHint;

	private boolean pullRefreshEnabled = true;
	/**
	 * Load-more starts off, with the footer content hidden.
	 */
	private boolean pullLoadEnabled = false;
	private boolean refreshing = false;
	private boolean loading = false;
	/**
	 * -1 marks that no touch is being tracked; it is reset on up and cancel.
	 */
	private float lastY = -1;

	public XListView(Context context) {
		super(context);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		headerContentHeight = (int) (60 * density);
		int progressSize = (int) (24 * density);

		// ListView measures a row of height 0 as wrap-content, so the row wraps a container whose
		// height is the pulled height.
		headerView = new LinearLayout(context);
		headerContainer = new LinearLayout(context);
		// With bottom gravity the fixed-height content is anchored to the container's bottom, so a
		// short container shows the content's lower part and reveals more as it grows.
		headerContainer.setGravity(Gravity.BOTTOM);
		// Height 0 starts the header collapsed.
		headerView.addView(headerContainer, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0));
		headerContent = new LinearLayout(context);
		headerContent.setGravity(Gravity.CENTER);
		headerProgress = new ProgressBar(context);
		headerProgress.setVisibility(View.GONE);
		headerContent.addView(headerProgress, new LinearLayout.LayoutParams(progressSize, progressSize));
		LinearLayout headerTexts = new LinearLayout(context);
		headerTexts.setOrientation(LinearLayout.VERTICAL);
		headerTexts.setGravity(Gravity.CENTER);
		headerHint = new TextView(context);
		headerHint.setText("下拉刷新");
		headerTime = new TextView(context);
		headerTime.setVisibility(View.GONE);
		headerTexts.addView(headerHint);
		headerTexts.addView(headerTime);
		headerContent.addView(headerTexts);
		// The content keeps headerContentHeight even while the container is shorter.
		headerContainer.addView(headerContent, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, headerContentHeight));
		addHeaderView(headerView);

		footerView = new LinearLayout(context);
		footerContent = new LinearLayout(context);
		footerContent.setGravity(Gravity.CENTER);
		int padding = (int) (12 * density);
		footerContent.setPadding(padding, padding, padding, padding);
		footerProgress = new ProgressBar(context);
		footerProgress.setVisibility(View.GONE);
		footerContent.addView(footerProgress, new LinearLayout.LayoutParams(progressSize, progressSize));
		footerHint = new TextView(context);
		footerHint.setText("查看更多");
		footerContent.addView(footerHint);
		footerView.addView(footerContent, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Only the content is hidden; the footer row stays in the list with nothing to show.
		footerContent.setVisibility(View.GONE);
		// A footer click goes through the same guards as scrolling to the end.
		footerContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footerView);

		// The list is its own scroll listener; a later setOnScrollListener call replaces it, and
		// reaching the end then no longer starts load-more.
		super.setOnScrollListener(this);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		// Hiding leaves the header's height to the container, which is collapsed below when
		// disabling.
		headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
		// Clears refreshing, so pulling works again after a later enable.
		if (!enable) {
			refreshing = false;
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		// Enabling also resets the footer to its idle hint, replacing the text set by
		// showNoMoreData.
		if (enable) {
			loading = false;
			footerProgress.setVisibility(View.GONE);
			footerHint.setText("查看更多");
			footerContent.setVisibility(View.VISIBLE);
		} else {
			footerContent.setVisibility(View.GONE);
		}
	}

	/**
	 * Resets the header whether or not a refresh was running.
	 */
	public void stopRefresh() {
		refreshing = false;
		headerProgress.setVisibility(View.GONE);
		headerHint.setText("下拉刷新");
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		footerProgress.setVisibility(View.GONE);
		footerHint.setText("查看更多");
	}

	/** Ends loading and shows in the footer that every row has been loaded. */
	public void showNoMoreData() {
		// loading is cleared here too, so reaching the end again still calls onLoadMore unless
		// setPullLoadEnable(false) is called.
		loading = false;
		footerProgress.setVisibility(View.GONE);
		footerHint.setText("没有更多数据了");
	}

	/**
	 * Shows the time line, hidden until the first call, with the current month, day, hour and
	 * minute.
	 */
	public void updateRefreshTime() {
		headerTime.setText("最后更新: "
				+ new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
		headerTime.setVisibility(View.VISIBLE);
	}

	/** The spinner shown while refreshing and while loading more. */
	public void setLoadingDrawable(Drawable drawable) {
		// null is ignored, leaving both spinners as they were.
		if (drawable == null) {
			return;
		}
		headerProgress.setIndeterminateDrawable(drawable);
		Drawable.ConstantState state = drawable.getConstantState();
		// A Drawable keeps its own bounds and state, so the footer gets a separate copy from the
		// ConstantState when one exists; otherwise both spinners share the one instance.
		footerProgress.setIndeterminateDrawable(state != null ? state.newDrawable() : drawable);
	}

	private void setHeaderHeight(int height) {
		// Negative heights come from upward drags and are clamped to 0.
		if (height < 0) {
			height = 0;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContainer.getLayoutParams();
		// setLayoutParams, and the relayout it triggers, happens only when the height changes.
		if (lp.height != height) {
			lp.height = height;
			headerContainer.setLayoutParams(lp);
		}
	}

	private int getHeaderHeight() {
		return headerContainer.getLayoutParams().height;
	}

	/**
	 * The header stays at full content height while refreshing, and onTouchEvent ignores pulls
	 * until refreshing is cleared.
	 */
	private void startRefresh() {
		refreshing = true;
		headerProgress.setVisibility(View.VISIBLE);
		headerHint.setText("正在刷新...");
		setHeaderHeight(headerContentHeight);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		// Guards against onLoadMore firing again before stopLoadMore or showNoMoreData ends the
		// current load.
		if (!pullLoadEnabled || loading) {
			return;
		}
		loading = true;
		footerProgress.setVisibility(View.VISIBLE);
		footerHint.setText("正在加载...");
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw Y is in screen coordinates.
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// When no ACTION_DOWN was seen, the first move only sets the baseline and yields a
			// delta of 0.
			if (lastY == -1) {
				lastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Position 0 first visible means the header row is at the top. The header grows on a
			// downward move, and once open it also follows upward moves back down to 0.
			if (pullRefreshEnabled && !refreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				// Example: a header at 40 with deltaY 27 grows by 15 to 55. The int cast
				// truncates, so moves under 1.8 px change nothing.
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / PULL_RATIO));
				headerHint.setText(getHeaderHeight() >= headerContentHeight ? "松开刷新" : "下拉刷新");
				// Keeps the header row at the top of the list while its height changes.
				setSelection(0);
				// Consuming the move keeps ListView from scrolling the rows during a pull.
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			if (pullRefreshEnabled && !refreshing && getHeaderHeight() > 0) {
				// Releasing at or beyond full content height starts the refresh; a shorter pull
				// collapses the header without calling the listener.
				if (getHeaderHeight() >= headerContentHeight) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		// ListView still receives down, up and unconsumed moves, so normal scrolling and item
		// clicks keep working.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer rows, so this fires when scrolling stops with
		// the footer on screen. Example: 10 data rows give a count of 12, and the footer is
		// position 11.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	/**
	 * Left empty: load-more is checked only when scrolling comes to rest.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}
}
