package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.hyflow.FlowLayout;
import com.gartetix.mmf.view.listview.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchActivity_ extends SearchActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle bundle)
    {
        // Swap in this activity's notifier during super.onCreate, then restore the previous one.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        setContentView(0x7f03007a);
    }

    @Override
    public final void onViewChanged(HasViews hasviews)
    {
        // Fields must be bound before initViews, which uses keywordInput, listView and stateView
        // at once.
        keywordInput = (EditText)hasviews.findViewById(0x7f050215);
        listView = (XListView)hasviews.findViewById(0x7f050063);
        historyLayout = (LinearLayout)hasviews.findViewById(0x7f050217);
        stateView = (MultiStateView)hasviews.findViewById(0x7f050062);
        tagLayout = (FlowLayout)hasviews.findViewById(0x7f050218);
        View view = hasviews.findViewById(0x7f050216);
        // Optional views get listeners only when present in the layout.
        if(view != null)
            view.setOnClickListener(new SearchActivityCancelClickListener(this));
        view = hasviews.findViewById(0x7f050059);
        if(view != null)
            view.setOnClickListener(new SearchActivityBackClickListener(this));
        // initViews runs on every content change, so the hot-word request and listeners repeat if
        // the content is set again.
        initViews();
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        // Every setContentView variant notifies, so view binding follows any content change.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewNotifier.notifyViewChanged(this);
    }
}
