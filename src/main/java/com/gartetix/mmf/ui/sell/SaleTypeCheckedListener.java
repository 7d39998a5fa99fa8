package com.gartetix.mmf.ui.sell;

import android.widget.RadioGroup;

/**
 * The first sale type enables the agreement box; the second disables it and clears both the box
 * and the flag.
 */
final class SaleTypeCheckedListener implements
		android.widget.RadioGroup.OnCheckedChangeListener {

	final SellFragment fragment;

	SaleTypeCheckedListener(SellFragment sellFragment) {
		super();
		fragment = sellFragment;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group,
			int checkedId) {
		if (checkedId == fragment.saleTypeFirst.getId()) {
			fragment.saleFlag = true;
			// Enabling the box does not check it, so toggleFlag keeps whatever value it had
			// before.
			fragment.toggleCheckBox.setEnabled(true);
		}
		if (checkedId == fragment.saleTypeSecond.getId()) {
			fragment.saleFlag = false;
			fragment.toggleCheckBox.setEnabled(false);
			// Clearing the box can fire its own change listener, so toggleFlag is set after
			// it to end up false.
			fragment.toggleCheckBox.setChecked(false);
			fragment.toggleFlag = false;
		}
	}

}
