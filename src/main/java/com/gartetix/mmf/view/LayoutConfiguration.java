package com.gartetix.mmf.view;

/**
 * Settings of a FlowLayout. Orientation 0 lays the views out in horizontal lines.
 */
final class LayoutConfiguration {

	/**
	 * Starts at 0, the horizontal-line layout.
	 */
	private int orientation = 0;

	public int getOrientation() {
		return orientation;
	}
}
