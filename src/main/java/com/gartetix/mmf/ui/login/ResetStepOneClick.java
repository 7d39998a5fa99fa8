package com.gartetix.mmf.ui.login;

import android.view.View;

final class ResetStepOneClick implements View.OnClickListener{
	final ResetActivity_ activity;
	
	ResetStepOneClick(ResetActivity_ activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSubmitClick();
	}
}
