/*
 * Shows the selling fragment. onCreate makes this instance's notifier current during the parent
 * onCreate, so SellActivity's onCreate runs and stores the fragment manager. It then sets the sell
 * layout, and the setContentView overrides notify the listener. onViewChanged then replaces the
 * content of the sell container with a new SellFragment_, which is kept in the fragment field.
 */
package com.gartetix.mmf.ui;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gartetix.mmf.R;
import com.gartetix.mmf.ui.sell.SellFragment_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SellActivity_ extends SellActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_sell);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Only on API levels below 5 does a first, non-repeated press of key code 4 call
        // onBackPressed; the event still goes to the parent afterwards.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        fragment = new SellFragment_();
        // replace swaps out any fragment already in the container, so a second setContentView puts
        // a fresh fragment there instead of stacking one.
        transaction.replace(R.id.sell_container, fragment);
        transaction.commit();
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }
}
