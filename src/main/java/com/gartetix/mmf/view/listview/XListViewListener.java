package com.gartetix.mmf.view.listview;

/**
 * Callbacks of XListView: a released header pull asks for a refresh, the footer (clicked or
 * scrolled to) asks for the next page.
 */
public interface XListViewListener {

	/**
	 * Called once per released pull. stopRefresh resets the header afterwards.
	 */
	void onRefresh();

	void onLoadMore();
}
