/*
 * Binds DetailListActivity's views and back click, then runs its summary. onCreate routes listener
 * registration into this instance's notifier only while super.onCreate runs, restores the previous
 * notifier, and then calls setContentView. Each setContentView overload notifies the listeners,
 * which calls onViewChanged to look up every view by id and finally call showSummary.
 */
package com.gartetix.mmf.taxandloan;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailListActivity_ extends DetailListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public final void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Setting the layout after super.onCreate means the schedules already exist when
        // showSummary is reached through the notifier.
        setContentView(0x7f030039);
    }

    public final void onViewChanged(HasViews hasviews)
    {
        monthsText = (TextView)hasviews.findViewById(0x7f0500c6);
        interestText = (TextView)hasviews.findViewById(0x7f0500c4);
        monthlyText = (TextView)hasviews.findViewById(0x7f0500c5);
        totalText = (TextView)hasviews.findViewById(0x7f0500c3);
        backButton = (RelativeLayout)hasviews.findViewById(0x7f050059);
        listView = (ListView)hasviews.findViewById(0x7f0500c7);
        // The listener is attached only when the layout contains the back view.
        if(backButton != null)
            backButton.setOnClickListener(new DetailListBackClickListener(this));
        // Runs on every setContentView call, so replacing the content view rebuilds the summary
        // and the adapter.
        showSummary();
    }

    public final void setContentView(int i)
    {
        super.setContentView(i);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }
}
