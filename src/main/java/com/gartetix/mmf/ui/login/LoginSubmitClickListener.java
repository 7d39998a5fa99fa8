/*
 * Click listener that calls the fragment's submitLogin, which validates the fields and sends the
 * login request.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class LoginSubmitClickListener implements View.OnClickListener {
	final LoginFragmentWithViews fragment;

	LoginSubmitClickListener(LoginFragmentWithViews fra) {
		this.fragment = fra;
	}

	@Override
	public final void onClick(View view) {
		this.fragment.submitLogin();
	}
}
