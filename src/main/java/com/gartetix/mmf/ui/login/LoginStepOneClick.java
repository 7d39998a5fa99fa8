package com.gartetix.mmf.ui.login;

import android.view.View;

final class LoginStepOneClick implements View.OnClickListener{
	final LoginActivity_ activity;
	
	LoginStepOneClick(LoginActivity_ activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onRegisterClick();
	}
}
