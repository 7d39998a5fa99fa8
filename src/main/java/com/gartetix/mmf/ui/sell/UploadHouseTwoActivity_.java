/*
 * Subclass that binds views to fields once the layout is set: onCreate registers it with its own
 * notifier, runs the base onCreate, then sets the layout; every setContentView overload fires
 * onViewChanged, which looks up the views, attaches the click listeners and the price text
 * watcher, and hides the code controls for admins.
 */
package com.gartetix.mmf.ui.sell;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.gartetix.mmf.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UploadHouseTwoActivity_ extends UploadHouseTwoActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The class's notifier is active only while init_ and the base onCreate run, then the
        // previous notifier is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so isAdmin is already decided when onViewChanged
        // reads it.
        setContentView(R.layout.activity_uploadhouse_two);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        sendCodeButton = ((Button) hasViews.findViewById(R.id.uploadhouse_two_sendcode));
        codeLayout = ((RelativeLayout) hasViews.findViewById(R.id.uploadhouse_two_codelayout));
        priceEdit = ((EditText) hasViews.findViewById(R.id.uploadhouse_two_et_price));
        phoneEdit = ((EditText) hasViews.findViewById(R.id.uploadhouse_two_et_phone));
        codeEdit = ((EditText) hasViews.findViewById(R.id.uploadhouse_two_et_code));
        contactEdit = ((EditText) hasViews.findViewById(R.id.uploadhouse_two_et_contact));
        // Click listeners are attached only when the matching view exists in the layout.
        if (sendCodeButton != null) {
            sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.uploadhouse_two_next);
            if (view != null) {
                view.setOnClickListener(new NextClickListener(this));
            }
        }
        // Admins need no verification code, so the send button and code row are hidden.
        if (isAdmin) {
            sendCodeButton.setVisibility(View.GONE);
            codeLayout.setVisibility(View.GONE);
        }
        priceEdit.addTextChangedListener(new UploadHouseTwoDecimalWatcher(this));
    }

}
