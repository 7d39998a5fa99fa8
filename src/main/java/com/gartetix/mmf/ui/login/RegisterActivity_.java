/*
 * Subclass that binds RegisterActivity's seven view fields and attaches its five click listeners
 * once a layout is set. onCreate swaps in this activity's notifier and registers itself, runs
 * super.onCreate, restores the previous notifier, and only then sets activity_register. The
 * setContentView override then calls onViewChanged. The fields stay null while the superclass
 * onCreate runs.
 */
package com.gartetix.mmf.ui.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.gartetix.mmf.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterActivity_ extends RegisterActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier swap must wrap super.onCreate: registering while this notifier is current
        // is what makes its later notifyViewChanged reach onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_register);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so a replaced layout rebinds every field and
        // listener.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        codeEdit = ((EditText) hasViews.findViewById(R.id.et_code));
        agreeCheckBox = ((CheckBox) hasViews.findViewById(R.id.cb_agree));
        passwordEdit = ((EditText) hasViews.findViewById(R.id.et_password));
        phoneEdit = ((EditText) hasViews.findViewById(R.id.et_phone));
        agreementText = ((TextView) hasViews.findViewById(R.id.tv_protocal));
        registerButton = ((Button) hasViews.findViewById(R.id.btn_register));
        sendCodeButton = ((Button) hasViews.findViewById(R.id.btn_sendcode));
        View view_cancel = hasViews.findViewById(R.id.btn_cancel);
        // Listeners attach only to views found in the layout; a missing view is skipped without
        // error.
        if (view_cancel != null) {
            view_cancel.setOnClickListener(new RegisterCancelClickListener(this));
        }
        if (agreementText != null) {
            agreementText.setOnClickListener(new RegisterAgreementClickListener(this));
        }
        View view_back = hasViews.findViewById(R.id.btn_back);
        if (view_back != null) {
            view_back.setOnClickListener(new RegisterBackClickListener(this));
        }
        if (sendCodeButton != null) {
            sendCodeButton.setOnClickListener(new RegisterSendCodeClickListener(this));
        }
        if (registerButton != null) {
            // The register button's listener forwards to onRegisterClick, which does all
            // validation before any request.
            registerButton.setOnClickListener(new RegisterClickListener(this));
        }
    }
}
