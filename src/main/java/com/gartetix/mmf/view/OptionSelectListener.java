package com.gartetix.mmf.view;

/**
 * Class with an empty default, so callers override only what they need. From WheelView, the index
 * includes blank padding rows.
 */
public class OptionSelectListener {

	/**
	 * On select.
	 * 
	 * @param selectedIndex 
	 *            the selected index
	 * @param item
	 *            the item
	 */
	public void onSelected(int selectedIndex, String item) {}
}
