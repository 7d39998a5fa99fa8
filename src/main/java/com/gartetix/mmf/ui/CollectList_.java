/*
 * Binds CollectList's list view and state view after the layout is inflated, wires the back view
 * to onBackClick and then runs initViews. onCreate lets CollectList set up first under this
 * instance's notifier, then inflates. Each setContentView overload notifies, which repeats the
 * binding.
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

public final class CollectList_
    extends CollectList
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Listeners registered during super.onCreate go to this instance's notifier; the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_collect_list);
    }


    @Override
    public final void onViewChanged(HasViews hasViews) {
        listView = ((XListView) hasViews.findViewById(R.id.collect_list_view));
        stateView = ((MultiStateView) hasViews.findViewById(R.id.stateView));
        // Looked up by R.id.back; the click is wired only if that view exists.
        View view_backLayout = hasViews.findViewById(R.id.back);
        if (view_backLayout!= null) {
        	view_backLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                	CollectList_.this.onBackClick();
                }
            }
            );
        }
        // initViews needs listView and stateView set, so it runs after both lookups.
        initViews();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the superclass has inflated lets findViewById see the new views.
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
