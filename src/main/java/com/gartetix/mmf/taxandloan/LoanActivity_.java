/*
 * Binds LoanActivity's views and builds its tab pager. onCreate swaps in this instance's notifier
 * around super.onCreate, restores the old one, then sets the layout. Each setContentView overload
 * notifies the listeners, so onViewChanged runs, finds the views by id, attaches the back
 * listener, and connects the ViewPager, its LoanPagerAdapter and the tab strip.
 */
package com.gartetix.mmf.taxandloan;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gartetix.mmf.view.PagerSlidingTabStrip;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoanActivity_ extends LoanActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public final void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        setContentView(0x7f03005c);
    }

    public final boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is the back key. On SDK versions below 5, a first, non-repeated press calls
        // onBackPressed, and the event still goes on to the superclass.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    public final void onViewChanged(HasViews hasviews)
    {
        backButton = (RelativeLayout)hasviews.findViewById(0x7f050059);
        tabStrip = (PagerSlidingTabStrip)hasviews.findViewById(0x7f050060);
        viewPager = (ViewPager)hasviews.findViewById(0x7f050061);
        if(backButton != null)
            backButton.setOnClickListener(new LoanBackClickListener(this));
        // A limit of 3 keeps all three tab pages alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        // Unlike backButton, viewPager and tabStrip are used without null checks, so the layout
        // must contain both.
        viewPager.setAdapter(new LoanPagerAdapter(this, getSupportFragmentManager(), tabTitles));
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new LoanPageChangeListener(this));
    }

    public final void setContentView(int i)
    {
        super.setContentView(i);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }
}
