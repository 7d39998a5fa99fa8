/*
 * Runnable that smoothly scrolls a WheelView to vertical offset targetIndex times itemHeight.
 */
package com.gartetix.mmf.view;

final class WheelScrollTask implements Runnable {

	private final int targetIndex;

	final WheelView wheelView;

	WheelScrollTask(WheelView wheelView, int targetIndex) {
		this.wheelView = wheelView;
		this.targetIndex = targetIndex;
	}

	public final void run() {
		wheelView.smoothScrollTo(0, targetIndex * wheelView.itemHeight);
	}
}
