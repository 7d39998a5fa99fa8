/*
 * Click listener that forwards each tap to the login activity's onBackClick.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class LoginBackClick implements View.OnClickListener{
	final LoginActivity_ activity;
	
	LoginBackClick(LoginActivity_ activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackClick();
	}
}
