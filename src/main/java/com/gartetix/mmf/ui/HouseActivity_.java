/*
 * Subclass that wires up the house screen's layout and places its fragment. onCreate makes this
 * instance's view-change notifier current while the parent's onCreate runs, then restores the
 * previous notifier and sets the layout. Every setContentView overload notifies listeners, which
 * calls onViewChanged. onViewChanged swaps a fresh HouseFragment_ into the frame.
 */
package com.gartetix.mmf.ui;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gartetix.mmf.R;
import com.gartetix.mmf.main.HouseFragment_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HouseActivity_
    extends HouseActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier swap means this registration lands on this instance's notifier and not on
        // whatever notifier was current before; restoring the previous one afterwards leaves other
        // instances unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent's onCreate, so the frame view exists before
        // onViewChanged runs its fragment transaction.
        setContentView(R.layout.a_house);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform level 5 the back key is routed to onBackPressed by hand, only on the
        // first press and not on auto-repeats; the event is still passed on to the parent in every
        // case.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
            // This runs on every setContentView call, so each call replaces whatever fills
            // R.id.frame with a new fragment and overwrites the inherited field.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            fragment = new HouseFragment_();
            transaction.replace(R.id.frame, fragment);
            transaction.commit();
        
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
