/*
 * Subclass that binds ForgetActivity's views and click handlers once a layout is set. onCreate
 * routes view notifications to this instance's notifier, runs the superclass onCreate, restores
 * the previous notifier and then sets activity_forget. The setContentView override then calls
 * onViewChanged, so the @ViewById fields stay null until that point.
 */
package com.gartetix.mmf.ui.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.gartetix.mmf.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForgetActivity_ extends ForgetActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swap, register and restore bracket super.onCreate, so the listener registration lands on
        // this activity's notifier and not on whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting content last means the superclass onCreate runs with the views still unbound.
        setContentView(R.layout.activity_forget);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so replacing the layout rebinds the fields.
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
        sendCodeButton = ((Button) hasViews.findViewById(R.id.btn_forget_sendcode));
        codeEdit = ((EditText) hasViews.findViewById(R.id.et_forget_code));
        phoneEdit = ((EditText) hasViews.findViewById(R.id.et_forget_phone));
        passwordEdit = ((EditText) hasViews.findViewById(R.id.et_forget_password));
        View view_back = hasViews.findViewById(R.id.btn_back);
        // Each listener is attached only if its view exists in the layout; a missing id leaves
        // that click unhandled rather than throwing.
        if (view_back != null) {
            view_back.setOnClickListener(new ForgetBackClick(this));
        }
        if (sendCodeButton != null) {
            sendCodeButton.setOnClickListener(new ForgetSendCodeClick(this));
        }
        View view_submit = hasViews.findViewById(R.id.btn_forget_submit);
        if (view_submit != null) {
            view_submit.setOnClickListener(new ForgetSubmitClick(this));
        }
    }
}
