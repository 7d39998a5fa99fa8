/*
 * Binds NoFoundActivity's views and fills its list. onCreate swaps in its own
 * OnViewChangedNotifier while it registers itself and runs super.onCreate, then restores the old
 * notifier and sets activity_no_found. The setContentView overloads fire the notifier, and
 * onViewChanged looks up the views, wires the back click, loads the houses from the intent and
 * attaches the adapter and item listener.
 */
package com.gartetix.mmf.ui.buy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NoFoundActivity_
    extends NoFoundActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_no_found);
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

    @Override
    public final void onViewChanged(HasViews hasViews) {
        scrollView = ((ScrollView) hasViews.findViewById(R.id.recommend_content));
        listView = ((ListView) hasViews.findViewById(R.id.rec_list));
        View view = hasViews.findViewById(R.id.back_layout);
        if (view!= null) {
            view.setOnClickListener(new NoFoundBackListener(this));
        }
        // The "list" extra holds a JSON array of houses; HouseListType supplies the generic type
        // ArrayList<SimpleHouse> for Gson.
        String json = getIntent().getStringExtra("list");
        Type dataType = new HouseListType(this).getType();
        ArrayList<SimpleHouse> recommends = new Gson().fromJson(json, dataType);
        // Houses are added before the adapter is set, so its first getCount sees them all; calling
        // setContentView again would append the same houses a second time.
        houses.addAll(recommends);
        listView.setAdapter(new NoFoundListAdapter(this));
        listView.setOnItemClickListener(new NoFoundItemClickListener(this));
        // Moves the outer ScrollView back to its top-left corner after the list is filled.
        scrollView.smoothScrollTo(0, 0);
    }
}
