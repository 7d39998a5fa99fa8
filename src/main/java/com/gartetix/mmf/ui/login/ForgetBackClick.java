/*
 * Click listener that forwards each tap on its view to the forget-password activity's onBackClick.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class ForgetBackClick implements View.OnClickListener{
	final ForgetActivity_ activity;
	
	ForgetBackClick(ForgetActivity_ activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackClick();
	}
}
