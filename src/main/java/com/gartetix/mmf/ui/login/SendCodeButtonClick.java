/*
 * Click listener that runs the phone login fragment's requestSmsCode when the send-code button is
 * tapped.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class SendCodeButtonClick implements View.OnClickListener{
	final PhoneLoginFragmentViews fragment;
	
	SendCodeButtonClick(PhoneLoginFragmentViews fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.requestSmsCode();
	}
}
