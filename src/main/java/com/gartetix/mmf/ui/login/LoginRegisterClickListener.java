/*
 * Click listener that calls the fragment's openRegister, which starts registration expecting a
 * result back.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class LoginRegisterClickListener implements View.OnClickListener {
	final LoginFragmentWithViews fragment;

	LoginRegisterClickListener(LoginFragmentWithViews fra) {
		this.fragment = fra;
	}

	@Override
	public final void onClick(View view) {
		this.fragment.openRegister();
	}
}
