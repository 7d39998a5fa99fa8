/*
 * Click listener that calls the activity's onBackClick when the back view is tapped.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class RegisterBackClickListener implements View.OnClickListener {
	final RegisterActivity_ activity;

	RegisterBackClickListener(RegisterActivity_ act) {
		this.activity = act;
	}

	@Override
	public final void onClick(View view) {
		this.activity.onBackClick();
	}
}
