/*
 * Subclass of MyCustomActivity that binds its views and the back click once the layout is set.
 * onCreate makes a private OnViewChangedNotifier current and registers this activity on it while
 * the parent's onCreate runs, then restores the previous notifier and sets the activity_my_custom
 * layout. Each setContentView overload calls the parent first and then notifies. That notification
 * runs onViewChanged, which looks up the list, the state view and the back button, wires the back
 * click and then calls initViews.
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

public final class MyCustomActivity_
    extends MyCustomActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registration on the next line goes to this activity's own notifier because it is the
        // current one; the previous notifier comes back as soon as super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored, and the overridden setContentView then
        // triggers onViewChanged, so views are bound only once the layout exists.
        setContentView(R.layout.activity_my_custom);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        listView = ((XListView) hasViews.findViewById(R.id.listView));
        stateView = ((MultiStateView) hasViews.findViewById(R.id.stateView));
        View view = hasViews.findViewById(R.id.back);
        // The back view is optional: without a view with id back, no click listener is set but
        // initViews still runs.
        if (view != null) {
            view.setOnClickListener(new MyCustomBackClickListener(this));
        }
        // initViews runs after listView and stateView are assigned, so it can use them; either is
        // null if the layout lacks that id.
        initViews();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

}
