/*
 * Subclass that binds MainActivity's views. onCreate swaps in its own view-change notifier for the
 * span of super.onCreate, then sets the layout, and every setContentView overload fires that
 * notifier. The notifier calls onViewChanged, which looks up the tab widgets by id and then runs
 * setupViews. As a result, setupViews and showTab(0) run only after MainActivity.onCreate has
 * returned and the layout exists.
 */
package com.gartetix.mmf;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_ extends MainActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // While super.onCreate runs, listeners register with this notifier; the previous notifier
        // is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the startup requests are already sent before
        // the views are bound.
        setContentView(R.layout.activity_main);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Below SDK level 5 the platform has no onBackPressed dispatch, so an unrepeated back
        // press is routed to it here. MainActivity.onKeyDown still receives the key afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null before setupViews runs.
        houseTab = ((RadioButton) hasViews.findViewById(R.id.houseTab));
        homeTab = ((RadioButton) hasViews.findViewById(R.id.homeTab));
        tabGroup = ((RadioGroup) hasViews.findViewById(R.id.tabGroup));
        personTab = ((RadioButton) hasViews.findViewById(R.id.personTab));
        setupViews();
    }

}
