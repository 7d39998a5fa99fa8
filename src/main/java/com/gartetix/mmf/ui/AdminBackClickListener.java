/*
 * Forwards each click on its view to onBackClicked of the held Admin_ instance.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class AdminBackClickListener implements View.OnClickListener {

	final Admin_ admin;

	AdminBackClickListener(Admin_ admin) {
		this.admin = admin;
	}

	@Override
	public void onClick(View v) {
		admin.onBackClicked();
	}
}
