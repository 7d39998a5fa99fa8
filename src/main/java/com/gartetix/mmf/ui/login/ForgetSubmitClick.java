/*
 * Click listener that forwards each tap to the forget-password activity's onSubmitClick.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class ForgetSubmitClick implements View.OnClickListener{
	final ForgetActivity_ activity;
	
	ForgetSubmitClick(ForgetActivity_ activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onSubmitClick();
	}
}
