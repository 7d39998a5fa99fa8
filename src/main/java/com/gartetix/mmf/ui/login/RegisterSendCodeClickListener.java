/*
 * Click listener that calls the activity's onSendCodeClick to request an SMS verification code.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class RegisterSendCodeClickListener implements View.OnClickListener {
	final RegisterActivity_ activity;

	RegisterSendCodeClickListener(RegisterActivity_ act) {
		this.activity = act;
	}

	@Override
	public final void onClick(View view) {
		this.activity.onSendCodeClick();
	}
}
