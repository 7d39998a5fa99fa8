/*
 * Sends each click on its view to onBackClick of the held BaiduMapActivity_ instance.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class BaiduBackClickListener implements View.OnClickListener {

	final BaiduMapActivity_ activity;

	BaiduBackClickListener(BaiduMapActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackClick();
	}
}
