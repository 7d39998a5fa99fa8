/*
 * Click listener that forwards each tap to the reset activity's onSubmitClick.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class ResetSubmitClick implements View.OnClickListener{
	final ResetActivity_ activity;
	
	ResetSubmitClick(ResetActivity_ activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSubmitClick();
	}
}
