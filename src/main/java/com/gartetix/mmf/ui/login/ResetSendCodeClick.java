/*
 * Click listener that forwards each tap to the reset activity's onSendCodeClick.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class ResetSendCodeClick implements View.OnClickListener{
	final ResetActivity_ activity;
	
	ResetSendCodeClick(ResetActivity_ activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onSendCodeClick();
	}
}
