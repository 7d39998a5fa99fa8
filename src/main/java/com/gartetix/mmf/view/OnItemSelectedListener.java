package com.gartetix.mmf.view;

/**
 * Told by StringListAdapter which row the user picked.
 */
public interface OnItemSelectedListener {

	/**
	 * The position is the clicked row's index in the adapter's label array.
	 */
	void onItemSelected(int position);
}
