/*
 * Click listener that calls the fragment's openForgetPassword, which opens the forgotten-password
 * screen for a result.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class LoginForgetClickListener implements View.OnClickListener {
	final LoginFragmentWithViews fragment;

	LoginForgetClickListener(LoginFragmentWithViews fra) {
		this.fragment = fra;
	}

	@Override
	public final void onClick(View view) {
		this.fragment.openForgetPassword();
	}
}
