/*
 * Click listener that runs the phone login fragment's submitLogin validation and request when the
 * login button is tapped.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class LoginButtonClick implements View.OnClickListener{
	final PhoneLoginFragmentViews fragment;
	
	LoginButtonClick(PhoneLoginFragmentViews fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.submitLogin();
	}
}
