/*
 * Click listener that opens the register screen through the phone login fragment's openRegister
 * when the link is tapped.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class RegisterLinkClick implements View.OnClickListener{
	final PhoneLoginFragmentViews fragment;
	
	RegisterLinkClick(PhoneLoginFragmentViews fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.openRegister();
	}
}
