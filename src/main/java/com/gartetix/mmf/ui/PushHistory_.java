/*
 * Wires PushHistory's views at creation. onCreate prepares the image options before the parent
 * onCreate. It makes this instance's notifier current only while the parent runs, so the
 * registration lands on it. It then sets the push-history layout, whose setContentView override
 * triggers onViewChanged. That callback fills listView and stateView, binds the refresh and back
 * clicks when those views exist, and calls initViews last.
 */
package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.gartetix.mmf.R;
import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.listview.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PushHistory_ extends PushHistory
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Image options are built first, before the parent onCreate runs or any view exists.
        initImageOptions();
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_push_history);
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        listView = (XListView)hasViews.findViewById(R.id.newhouse_listview);
        stateView = (MultiStateView)hasViews.findViewById(R.id.stateView);
        View view = hasViews.findViewById(R.id.refresh_view);
        // A layout without this id leaves the view unbound instead of failing.
        if(view != null)
            view.setOnClickListener(new PushHistoryReadAllClickListener(this));
        view = hasViews.findViewById(R.id.back);
        if(view != null)
            view.setOnClickListener(new PushHistoryBackClickListener(this));
        // initViews dereferences listView and stateView, so it has to run after the lookups above.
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
