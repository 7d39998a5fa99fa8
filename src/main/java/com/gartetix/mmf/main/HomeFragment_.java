/*
 * Subclass of HomeFragment that binds its annotated views and click handlers. onCreate makes this
 * instance the listener of its own notifier around the base onCreate. After the layout is
 * inflated, onViewCreated fires onViewChanged. That assigns the view fields, attaches a listener
 * to each clickable view present and then runs initData. findViewById searches under rootView,
 * which lives from onCreateView until onDestroyView.
 */
package com.gartetix.mmf.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gartetix.mmf.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragment_
    extends HomeFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root of the inflated layout; findViewById returns null once onDestroyView clears it.
     */
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters: the fragment's own notifier is installed before registering, so the
        // registration lands on it, and the previous notifier is restored after the base onCreate
        // so outer code sees no change.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses a view from the superclass if it supplies one, and otherwise inflates home_fragment
        // with attachToRoot false, because the fragment manager attaches the returned view itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.home_fragment, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Cleared before the base call so findViewById answers null from here on.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // View fields are assigned first so that initData and the click handlers see them; ids
        // absent from the layout leave their fields null.
        titleText = ((TextView) hasViews.findViewById(R.id.home_title));
        listView = ((ListView) hasViews.findViewById(R.id.home_list));
        scrollView = ((ScrollView) hasViews.findViewById(R.id.home_scroll_view));
        cardLayout = ((RelativeLayout) hasViews.findViewById(R.id.home_card_layout));
        priceText = ((TextView) hasViews.findViewById(R.id.home_price));
        {
            // Each listener object is built with this fragment and attached only if its view
            // exists; a missing id is skipped silently.
            View view = hasViews.findViewById(R.id.home_pz);
            if (view!= null) {
                view.setOnClickListener(new HomePzClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.home_menu);
            if (view!= null) {
                view.setOnClickListener(new HomeMenuClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.home_sell);
            if (view!= null) {
                view.setOnClickListener(new HomeSellClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.home_info);
            if (view!= null) {
                view.setOnClickListener(new HomeTitleClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.home_search);
            if (view!= null) {
                view.setOnClickListener(new HomeSearchClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.home_refresh);
            if (view!= null) {
                view.setOnClickListener(new HomeRefreshClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.home_community);
            if (view!= null) {
                view.setOnClickListener(new HomeCommunityClickListener(this));
            }
        }
        // initData runs last, after every field and listener is in place, as the AfterViews
        // contract requires.
        initData();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged through the notifier this instance registered with in onCreate.
        viewChangedNotifier_.notifyViewChanged(this);
    }

}
