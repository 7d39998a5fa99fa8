/*
 * Click listener that forwards each tap to the forget-password activity's onSendCodeClick.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class ForgetSendCodeClick implements View.OnClickListener{
	final ForgetActivity_ activity;
	
	ForgetSendCodeClick(ForgetActivity_ activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onSendCodeClick();
	}
}
