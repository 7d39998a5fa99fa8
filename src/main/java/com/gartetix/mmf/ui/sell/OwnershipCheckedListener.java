/*
 * ownershipFlag becomes true for ownershipFirst and false for ownershipSecond; any other id, such
 * as -1 when the group is cleared, leaves the flag unchanged.
 */
package com.gartetix.mmf.ui.sell;

import android.widget.RadioGroup;

/**
 * Sets ownershipFlag from whichever of the two ownership buttons is checked.
 */
final class OwnershipCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final SellFragment fragment;

	OwnershipCheckedListener(SellFragment sellFragment) {
		super();
		fragment = sellFragment;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == fragment.ownershipFirst.getId()) {
			fragment.ownershipFlag = true;
		}
		if (checkedId == fragment.ownershipSecond.getId()) {
			fragment.ownershipFlag = false;
		}
	}

}
