/*
 * Flips toggleFlag on every check change without reading isChecked, so the flag matches the box
 * only while both start out equal.
 */
package com.gartetix.mmf.ui.sell;

import android.widget.CompoundButton;

final class ToggleCheckedListener implements
		CompoundButton.OnCheckedChangeListener {

	final SellFragment fragment;

	ToggleCheckedListener(SellFragment sellFragment) {
		this.fragment = sellFragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (fragment.toggleFlag) {
			fragment.toggleFlag = false;
		} else {
			fragment.toggleFlag = true;
		}
	}

}
