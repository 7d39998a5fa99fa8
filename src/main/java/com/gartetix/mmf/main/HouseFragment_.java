/*
 * Subclass of HouseFragment that binds its views and wires its two header buttons before running
 * initViews. onCreate makes this instance the listener of its own notifier and runs
 * initDisplayOptions before the base onCreate. onViewCreated then fires onViewChanged. That
 * assigns the six view fields, attaches listeners to the message and choose buttons if present,
 * and calls initViews last. rootView holds the inflated house_fragment layout and backs
 * findViewById until onDestroyView clears it.
 */
package com.gartetix.mmf.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.view.ExpandTabView;
import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.listview.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HouseFragment_
    extends HouseFragment
    implements HasViews, OnViewChangedListener
{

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
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Display options are built before the base onCreate, so they exist before any view work
        // starts.
        initDisplayOptions();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.house_fragment, container, false);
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
        searchEdit = ((EditText) hasViews.findViewById(R.id.search_edit));
        chooseButton = ((ImageView) hasViews.findViewById(R.id.choose_button));
        messageButton = ((ImageView) hasViews.findViewById(R.id.message_button));
        stateView = ((MultiStateView) hasViews.findViewById(R.id.state_results));
        tabView = ((ExpandTabView) hasViews.findViewById(R.id.expandtab_view));
        listView = ((XListView) hasViews.findViewById(R.id.list_results));
        // Only these two buttons get listeners here; the list, tabs, search box and retry button
        // are wired inside initViews.
        if (messageButton != null) {
            messageButton.setOnClickListener(new HouseMessageClickListener(this));
        }
        if (chooseButton != null) {
            chooseButton.setOnClickListener(new HouseChooseClickListener(this));
        }
        // initViews dereferences searchEdit, tabView, listView and stateView, so the layout must
        // contain those ids.
        initViews();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

}
