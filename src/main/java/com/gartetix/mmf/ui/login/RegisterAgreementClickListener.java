/*
 * Click listener that calls the activity's onAgreementClick when the agreement view is tapped.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class RegisterAgreementClickListener implements View.OnClickListener {
	final RegisterActivity_ activity;

	RegisterAgreementClickListener(RegisterActivity_ act) {
		this.activity = act;
	}

	@Override
	public final void onClick(View view) {
		this.activity.onAgreementClick();
	}
}
