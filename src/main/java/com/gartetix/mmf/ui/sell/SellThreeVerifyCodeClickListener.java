/*
 * Sends a click straight to sendVerifyCode on the held third-step activity, which requests the
 * verification code.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;
import android.view.View.OnClickListener;

final class SellThreeVerifyCodeClickListener implements OnClickListener {

	final SellThreeActivity_ activity;

	SellThreeVerifyCodeClickListener(SellThreeActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.sendVerifyCode();
	}
}
