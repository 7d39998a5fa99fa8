/*
 * Wires SearchActivity's views at creation. onCreate makes this instance's notifier current during
 * the parent onCreate and then sets the search layout; the setContentView overrides notify it,
 * which runs onViewChanged. That callback assigns the five view fields and binds listeners to the
 * search and back controls when those views exist. It calls initViews last, because initViews uses
 * keywordInput, listView, historyLayout and stateView.
 */
package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gartetix.mmf.R;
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
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // The registration lands on viewNotifier because it is current at this point; after the
        // swap back, it still receives the notifications from this activity's setContentView.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_new_search);
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        keywordInput = (EditText)hasViews.findViewById(R.id.key_edt);
        listView = (XListView)hasViews.findViewById(R.id.xListView);
        historyLayout = (LinearLayout)hasViews.findViewById(R.id.history);
        stateView = (MultiStateView)hasViews.findViewById(R.id.stateView);
        tagLayout = (FlowLayout)hasViews.findViewById(R.id.f);
        // The search control gets the cancel listener, as the @Click on onCancelClick names this
        // id.
        View view = hasViews.findViewById(R.id.search);
        if(view != null)
            view.setOnClickListener(new SearchActivityCancelClickListener(this));
        view = hasViews.findViewById(R.id.back);
        if(view != null)
            view.setOnClickListener(new SearchActivityBackClickListener(this));
        initViews();
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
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
