/*
 * Click listener that forwards each tap to the reset activity's onBackClick.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class ResetBackClick implements View.OnClickListener{
	final ResetActivity_ activity;
	
	ResetBackClick(ResetActivity_ activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackClick();
	}
}
