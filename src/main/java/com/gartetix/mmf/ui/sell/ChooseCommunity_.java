/*
 * Binds views for ChooseCommunity. onCreate swaps in its own notifier while the superclass creates
 * the activity, so this object is registered as a listener there, and then restores the old
 * notifier. Each setContentView overload fires that notifier, which calls onViewChanged to look up
 * the views, attach the back handler and then run initViews.
 */
package com.gartetix.mmf.ui.sell;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.gartetix.mmf.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseCommunity_
    extends ChooseCommunity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so this one must be installed before
        // registering and the previous one restored afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This content view triggers onViewChanged, so initViews runs at the end of onCreate.
        setContentView(R.layout.choose_community);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields must be assigned before initViews, which uses both of them directly.
        searchInput = ((EditText) hasViews.findViewById(R.id.searchInput));
        resultList = ((ListView) hasViews.findViewById(R.id.listView));
        View view = hasViews.findViewById(R.id.back);
        // A layout without a back view simply gets no back handler.
        if (view != null) {
            view.setOnClickListener(new ChooseCommunityBackClickListener(this));
        }
        initViews();
    }

}
