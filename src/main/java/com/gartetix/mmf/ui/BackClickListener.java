package com.gartetix.mmf.ui;

import android.view.View;

/**
 * Forwards clicks to onBackClicked on the AboutUs_ instance.
 */
final class BackClickListener implements View.OnClickListener {

	final AboutUs_ aboutUs;

	BackClickListener(AboutUs_ aboutUs) {
		this.aboutUs = aboutUs;
	}

	@Override
	public void onClick(View v) {
		aboutUs.onBackClicked();
	}
}
