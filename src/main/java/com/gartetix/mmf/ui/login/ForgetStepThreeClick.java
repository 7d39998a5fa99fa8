package com.gartetix.mmf.ui.login;

import android.view.View;

final class ForgetStepThreeClick implements View.OnClickListener{
	final ForgetActivity_ activity;
	
	ForgetStepThreeClick(ForgetActivity_ activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onSubmitClick();
	}
}
