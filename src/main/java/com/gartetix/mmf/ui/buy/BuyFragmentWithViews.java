/*
 * Subclass that binds BuyFragment's views and filter click by hand. onCreate installs its own
 * OnViewChangedNotifier, registers itself and runs initOptions, then restores the previous
 * notifier. onViewCreated fires that notifier, and onViewChanged looks up the four views, attaches
 * BuyFilterClickListener and calls initViews. findViewById searches rootView, which is kept from
 * onCreateView until onDestroyView.
 */
package com.gartetix.mmf.ui.buy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.listview.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuyFragmentWithViews
        extends BuyFragment
        implements HasViews, OnViewChangedListener
{
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    @Override
    public final View findViewById(int id) {
        // Without a root view, before onCreateView or after onDestroyView, every lookup returns
        // null.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // registerOnViewChangedListener adds to whichever notifier is current, so the swap ties
        // this fragment to its own notifier; restoring it afterwards leaves other components
        // untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        initOptions();
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = super.onCreateView(layoutInflater, viewGroup,
                savedInstanceState);
        if (rootView == null) {
            // Falls back to inflating the layout when the parent returns no view; attachToRoot is
            // false because the fragment framework attaches the view itself.
            rootView = layoutInflater.inflate(R.layout.fragment_buy_house,
                    viewGroup, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        stateView = ((MultiStateView) hasViews
                .findViewById(R.id.multiState_view));
        filterButton = ((ImageView) hasViews
                .findViewById(R.id.img_filter));
        listView = ((XListView) hasViews.findViewById(R.id.search_list));
        emptyText = ((TextView) hasViews.findViewById(R.id.tv_empty));
        if (filterButton != null) {
            filterButton.setOnClickListener(new BuyFilterClickListener(this));
        }
        // Must follow the assignments above, since initViews dereferences listView, emptyText and
        // stateView.
        initViews();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }
}
