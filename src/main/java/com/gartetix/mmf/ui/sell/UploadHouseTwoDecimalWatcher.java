/*
 * Limits a price-like field to two decimal places by deleting the third digit after the point.
 * Editing the Editable here calls afterTextChanged again, so a pasted "1.2345" loses one digit per
 * pass until "1.23" is left.
 */
package com.gartetix.mmf.ui.sell;

import android.text.Editable;
import android.text.TextWatcher;

class UploadHouseTwoDecimalWatcher implements TextWatcher {

	final UploadHouseTwoActivity activity;

	UploadHouseTwoDecimalWatcher(UploadHouseTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Keep at most two digits after the decimal point
		String temp = s.toString();
		int pointIndex = temp.indexOf(".");
		int len = temp.length() - pointIndex - 1;
		if (pointIndex >= 0 && len > 2) {
			// For "12.345", pointIndex is 2 and len is 3, so the range 5 to 6 is deleted, which
			// removes the '5'.
			s.delete(pointIndex + 3, pointIndex + 4);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
