package com.gartetix.mmf.view;

/**
 * Runs after the finger lifts: waits until the wheel stops scrolling, then snaps it to the
 * nearest row and reports the selection.
 */
final class ScrollSettleTask implements Runnable {

	final WheelView wheelView;

	ScrollSettleTask(WheelView wheelView) {
		this.wheelView = wheelView;
	}

	public final void run() {
		final WheelView view = wheelView;
		int newY = view.getScrollY();
		if (view.lastScrollY != newY) {
			// Still moving: check again after scrollDelay ms.
			view.lastScrollY = newY;
			view.postDelayed(view.scrollSettleTask, view.scrollDelay);
			return;
		}
		// A zero row height would divide by zero below.
		if (view.itemHeight == 0) {
			return;
		}
		// Rounds to the nearest row. For example, with itemHeight 40 and newY 130, the remainder
		// is 10, so the wheel scrolls to 120 and selects row 3 + offset.
		int remainder = newY % view.itemHeight;
		int divided = newY / view.itemHeight;
		if (remainder == 0) {
			view.selectedIndex = divided + view.offset;
		} else if (remainder > view.itemHeight / 2) {
			view.smoothScrollTo(0, newY - remainder + view.itemHeight);
			view.selectedIndex = divided + view.offset + 1;
		} else {
			view.smoothScrollTo(0, newY - remainder);
			view.selectedIndex = divided + view.offset;
		}
		WheelView.notifySelected(view);
	}
}
