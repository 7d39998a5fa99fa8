package com.gartetix.mmf.ui.login;

import android.view.View;

final class ResetStepThreeClick implements View.OnClickListener{
	final ResetActivity_ activity;
	
	ResetStepThreeClick(ResetActivity_ activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackClick();
	}
}
