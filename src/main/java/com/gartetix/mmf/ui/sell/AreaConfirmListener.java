/*
 * Closes the area dialog and, if an index was chosen, shows that entry of areaNames in areaLabel;
 * a negative selectedArea leaves the label as it was.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

final class AreaConfirmListener implements DialogInterface.OnClickListener {

	final SellFragment fragment;

	AreaConfirmListener(SellFragment sellFragment) {
		super();
		fragment = sellFragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (fragment.selectedArea >= 0) {
			fragment.areaLabel.setText(fragment.areaNames[fragment.selectedArea]);
		}
	}

}
