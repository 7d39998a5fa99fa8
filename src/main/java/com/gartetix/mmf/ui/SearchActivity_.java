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
        // Swap in this activity's notifier during super.onCreate, then restore the previous one.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        setContentView(R.layout.activity_new_search);
    }

    @Override
    public final void onViewChanged(HasViews hasviews)
    {
        // Fields must be bound before initViews, which uses keywordInput, listView and stateView
        // at once.
        keywordInput = (EditText)hasviews.findViewById(R.id.key_edt);
        listView = (XListView)hasviews.findViewById(R.id.xListView);
        historyLayout = (LinearLayout)hasviews.findViewById(R.id.history);
        stateView = (MultiStateView)hasviews.findViewById(R.id.stateView);
        tagLayout = (FlowLayout)hasviews.findViewById(R.id.f);
        View view = hasviews.findViewById(R.id.search);
        // Optional views get listeners only when present in the layout.
        if(view != null)
            view.setOnClickListener(new SearchActivityCancelClickListener(this));
        view = hasviews.findViewById(R.id.back);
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
