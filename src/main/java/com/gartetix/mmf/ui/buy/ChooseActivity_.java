/*
 * Binds the annotated views of ChooseActivity and wires its click handlers once a content view is
 * set. onCreate makes its own notifier current and registers itself only while super.onCreate
 * runs, then restores the previous notifier. Setting the content view through any of the three
 * overloads notifies it, which calls onViewChanged. That method looks up each view by id, attaches
 * the click listeners and calls init last, so init runs with the views bound.
 */
package com.gartetix.mmf.ui.buy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gartetix.mmf.R;
import com.gartetix.mmf.view.FlowRadioGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * GENERATED CODE
 */
public final class ChooseActivity_ extends ChooseActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout is what triggers binding and init; no view is bound before this call.
        setContentView(R.layout.choose);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        priceGroup = ((FlowRadioGroup) hasViews.findViewById(R.id.rg_prices));
        areaGroup = ((FlowRadioGroup) hasViews.findViewById(R.id.rg_subway_lines));
        confirmButton = ((Button) hasViews.findViewById(R.id.btn_confirm_choose));
        areaContainer = ((RelativeLayout) hasViews.findViewById(R.id.rl_subway_lines));
        squareGroup = ((FlowRadioGroup) hasViews.findViewById(R.id.rg_subway_stations));
        regionGroup = ((FlowRadioGroup) hasViews.findViewById(R.id.rg_districts));
        backButton = ((ImageView) hasViews.findViewById(R.id.btn_confirm));
        // Both fields use the btn_confirm id, so the second is copied rather than looked up again.
        backIcon = backButton;
        backLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_location_back));
        typeGroup = ((FlowRadioGroup) hasViews.findViewById(R.id.rg_community));
        // Click listeners go only on views that the layout actually contains.
        if (backButton != null) {
            backButton.setOnClickListener(new BackButtonClickListener(this));
        }
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new ConfirmClickListener(this));
        }
        if (backLayout != null) {
            backLayout.setOnClickListener(new BackLayoutClickListener(this));
        }
        // init runs last because it reads the bound views.
        init();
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

}
