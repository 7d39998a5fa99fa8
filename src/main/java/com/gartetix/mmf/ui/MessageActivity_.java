/*
 * Binds MessageActivity to its layout. After the content view is set, it looks up the two badge
 * views and attaches tap listeners to the back button, the push entry and the followed-community
 * entry. No init method is called here; loading starts in the parent's onResume.
 */
package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.gartetix.mmf.R;
import com.gartetix.mmf.view.RedTipTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageActivity_ extends MessageActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier swap around super.onCreate registers this activity as the view listener,
        // then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_message);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        concernBadge = ((RedTipTextView) hasViews.findViewById(R.id.concern_badge));
        pushBadge = ((RedTipTextView) hasViews.findViewById(R.id.push_badge));
        View view = hasViews.findViewById(R.id.back);
        // Each listener is attached only when its id is found in the layout, so a missing view is
        // skipped rather than causing a crash.
        if (view != null) {
            view.setOnClickListener(new MessageBackListener(this));
        }
        view = hasViews.findViewById(R.id.push_layout);
        if (view != null) {
            view.setOnClickListener(new MessagePushHistoryListener(this));
        }
        view = hasViews.findViewById(R.id.concern_layout);
        if (view != null) {
            view.setOnClickListener(new MessageConcernListener(this));
        }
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

}
