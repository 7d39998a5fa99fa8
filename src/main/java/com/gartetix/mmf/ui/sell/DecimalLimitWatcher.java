package com.gartetix.mmf.ui.sell;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Limits a decimal entry to two fractional digits by deleting the third one as soon as it is
 * typed.
 */
class DecimalLimitWatcher implements TextWatcher {

	final UploadHouseOneActivity activity;

	DecimalLimitWatcher(UploadHouseOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Keep at most two digits after the decimal point
		String temp = s.toString();
		int pointIndex = temp.indexOf(".");
		// Number of characters after the point; e.g. "12.345" gives pointIndex 2 and len 3.
		int len = temp.length() - pointIndex - 1;
		// pointIndex >= 0 skips text without a point, where indexOf returns -1.
		if (pointIndex >= 0 && len > 2) {
			// Removes one character at pointIndex + 3; "12.345" becomes "12.34".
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
