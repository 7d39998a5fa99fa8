/*
 * Sets up PzActivity's click handling. onCreate makes this instance's notifier current while the
 * parent onCreate runs, restores the previous one, and then sets the pz layout. The setContentView
 * overrides notify the registered listener, so onViewChanged runs once the layout is in place.
 * That callback looks up eight ids and gives each view it finds its own listener object; it fills
 * no fields, because PzActivity declares no view fields.
 */
package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.gartetix.mmf.R;

public final class PzActivity_ extends PzActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle bundle)
    {
        // The previous notifier is kept so it can be put back once the parent onCreate has
        // finished, leaving outer code with the notifier it had before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_pz);
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        View view = hasViews.findViewById(R.id.pz_sub4);
        // Each lookup is null-checked, so an id missing from the layout only leaves that view
        // without a listener.
        if(view != null)
            view.setOnClickListener(new PzActivityPhotoClickListener(this));
        view = hasViews.findViewById(R.id.back);
        if(view != null)
            view.setOnClickListener(new PzActivityBackClickListener(this));
        view = hasViews.findViewById(R.id.pz_sub3);
        if(view != null)
            view.setOnClickListener(new PzActivitySigningClickListener(this));
        view = hasViews.findViewById(R.id.pz_extra);
        if(view != null)
            view.setOnClickListener(new PzActivityExtraClickListener(this));
        view = hasViews.findViewById(R.id.pz_sub1);
        if(view != null)
            view.setOnClickListener(new PzActivityTransferClickListener(this));
        view = hasViews.findViewById(R.id.pz_to_custom);
        if(view != null)
            view.setOnClickListener(new PzActivityCustomClickListener(this));
        view = hasViews.findViewById(R.id.pz_sub2);
        if(view != null)
            view.setOnClickListener(new PzActivityLoanRequestClickListener(this));
        view = hasViews.findViewById(R.id.pz_to_loan);
        if(view != null)
            view.setOnClickListener(new PzActivityLoanClickListener(this));
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Every setContentView variant ends with a notification, so replacing the content runs
        // onViewChanged again and binds listeners to the new views.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }
}
