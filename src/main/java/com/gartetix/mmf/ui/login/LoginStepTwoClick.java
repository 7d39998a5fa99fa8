package com.gartetix.mmf.ui.login;

import android.view.View;

final class LoginStepTwoClick implements View.OnClickListener{
	final LoginActivity_ activity;
	
	LoginStepTwoClick(LoginActivity_ activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackClick();
	}
}
