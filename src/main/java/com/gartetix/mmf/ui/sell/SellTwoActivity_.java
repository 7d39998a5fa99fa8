/*
 * Gives SellTwoActivity its layout and view bindings. onCreate routes view-change notifications to
 * this instance's notifier while the base onCreate runs, then sets the activity_selltwo layout.
 * Each setContentView variant then notifies, which calls onViewChanged to look up the views,
 * attach click listeners and run initViews. So the base onCreate, which registers the receiver,
 * runs before any view is bound.
 */
package com.gartetix.mmf.ui.sell;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.gartetix.mmf.R;
import com.gartetix.mmf.view.FlowLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SellTwoActivity_ extends SellTwoActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate so that the swap stays limited to
        // this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_selltwo);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Fields are assigned before initViews runs, since initViews writes to descriptionEdit and
        // adds checkboxes to tagLayout.
        descriptionEdit = ((EditText) hasViews.findViewById(R.id.et_sell_two));
        tagLayout = ((FlowLayout) hasViews.findViewById(R.id.fl_sell_two_tag));
        View view_btn_next_ = hasViews.findViewById(R.id.btn_next);
        // A view missing from the layout gets no listener instead of throwing.
        if (view_btn_next_!= null) {
            view_btn_next_.setOnClickListener(new SellTwoNextClickListener(this));
        }

        View view_mm_button_back_ = hasViews.findViewById(R.id.mm_button_back);
        if (view_mm_button_back_!= null) {
            view_mm_button_back_.setOnClickListener(new SellTwoBackClickListener(this));
        }

        initViews();
    }

}
