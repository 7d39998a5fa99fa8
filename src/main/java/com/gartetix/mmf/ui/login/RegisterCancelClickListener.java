/*
 * Click listener that calls the activity's onCancelClick when the cancel view is tapped.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class RegisterCancelClickListener implements View.OnClickListener {
	final RegisterActivity_ activity;

	RegisterCancelClickListener(RegisterActivity_ act) {
		this.activity = act;
	}

	@Override
	public final void onClick(View view) {
		this.activity.onCancelClick();
	}
}
