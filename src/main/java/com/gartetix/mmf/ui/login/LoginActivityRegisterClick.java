/*
 * Click listener that forwards each click to the LoginActivity_'s onRegisterClick.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class LoginActivityRegisterClick implements View.OnClickListener{
	final LoginActivity_ activity;
	
	LoginActivityRegisterClick(LoginActivity_ activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onRegisterClick();
	}
}
