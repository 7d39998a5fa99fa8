/*
 * Click listener that holds the register screen and forwards each click to its onRegisterClick,
 * which validates the input and posts the request.
 */
package com.gartetix.mmf.ui.login;

import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
    final RegisterActivity_ activity;

    RegisterClickListener(RegisterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onRegisterClick();
    }
}
