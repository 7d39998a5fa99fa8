/*
 * Binds FoundActivity's views by hand. onCreate swaps in its own OnViewChangedNotifier while it
 * registers itself and runs super.onCreate, then restores the previous notifier and sets
 * activity_found. Every setContentView overload fires the notifier, and onViewChanged looks up the
 * three views, wires the back click and calls initViews.
 */
package com.gartetix.mmf.ui.buy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gartetix.mmf.R;
import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.listview.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FoundActivity_
    extends FoundActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener attaches to whichever notifier is current, so the swap
        // binds this activity to its own notifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the restore, yet still reaches onViewChanged, because the overloads notify
        // through the field directly.
        setContentView(R.layout.activity_found);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // A second setContentView call would run initViews again and send another search.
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

    @Override
    public final void onViewChanged(HasViews hasViews) {
        backLayout = ((RelativeLayout) hasViews.findViewById(R.id.back_layout));
        listView = ((XListView) hasViews.findViewById(R.id.search_list));
        stateView = ((MultiStateView) hasViews.findViewById(R.id.multiState_view));
        if (backLayout != null) {
            // The back layout is wired through FoundBackClickListener here. The @Click binding in
            // the parent has no effect without this line.
            backLayout.setOnClickListener(new FoundBackClickListener(this));
        }
        // initViews needs listView and stateView, so it runs only after they are assigned.
        initViews();
    }
}
