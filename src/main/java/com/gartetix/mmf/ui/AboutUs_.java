/*
 * Subclass of AboutUs that does the view binding its annotations describe. onCreate sets the
 * about_us layout, and each setContentView variant then calls onViewChanged through the notifier,
 * which finds the back view and gives it a click listener.
 */
package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.gartetix.mmf.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutUs_
    extends AboutUs
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made current, so listeners registered while super.onCreate
        // runs, this one included, land in it. The previous notifier is put back before the layout
        // is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);

        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.about_us);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        backLayout = ((RelativeLayout) hasViews.findViewById(R.id.back));
        // If the layout has no back view, backLayout stays null and no listener is attached.
        if (backLayout!= null) {
            backLayout.setOnClickListener(new BackClickListener(this));
        }
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notify comes after super.setContentView so that findViewById in onViewChanged sees
        // the new views; the other two overloads do the same.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
