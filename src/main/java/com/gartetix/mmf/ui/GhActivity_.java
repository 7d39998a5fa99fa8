/*
 * Generated subclass that inflates R.layout.gh_main in onCreate and, through the setContentView
 * overloads, runs onViewChanged. That method binds the three price views, attaches the two click
 * listeners and sets fixed price texts.
 */
package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartetix.mmf.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GhActivity_
    extends GhActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration during super.onCreate goes to this instance's notifier; the prior static
        // notifier is restored before setContentView triggers the binding.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.gh_main);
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
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        thirdPriceText = ((TextView) hasViews.findViewById(R.id.third_price));
        firstPriceText = ((TextView) hasViews.findViewById(R.id.first_price));
        secondPriceText = ((TextView) hasViews.findViewById(R.id.second_price));
        {
            View view = hasViews.findViewById(R.id.back_layout);
            // Listeners are attached only when the view exists in the layout, unlike the price
            // texts below, which are used without a null check.
            if (view!= null) {
                view.setOnClickListener(new GhBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.gh_nav_btn);
            if (view!= null) {
                view.setOnClickListener(new HouseClickListener(this));
            }
        }
        // Html.fromHtml turns the font tags into coloured spans, with the amount in #FF6600 and
        // the unit suffix in #666666. The first two prices read ¥ 500 and the third ¥ 3000, fixed
        // here rather than loaded.
        firstPriceText.setText(Html.fromHtml("<font color=\"#FF6600\">¥ 500</font><font color=\"#666666\">/单</font>"));
        secondPriceText.setText(Html.fromHtml("<font color=\"#FF6600\">¥ 500</font><font color=\"#666666\">/单</font>"));
        thirdPriceText.setText(Html.fromHtml("<font color=\"#FF6600\">¥ 3000</font><font color=\"#666666\">/单</font>"));
    }

}
