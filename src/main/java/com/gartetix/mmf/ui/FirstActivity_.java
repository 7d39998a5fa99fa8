/*
 * Generated subclass that gives FirstActivity its views. onCreate inflates R.layout.first, and
 * each setContentView overload then notifies onViewChanged. onViewChanged assigns the bound
 * fields, attaches the click listener, builds three pages and the adapter, and links the indicator
 * to the pager.
 */
package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.FirstFragment;
import com.gartetix.mmf.baseui.SecondFragment;
import com.gartetix.mmf.baseui.ThirdFragment;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FirstActivity_
    extends FirstActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's one only while super.onCreate runs,
        // so listeners registered during it go to this activity's notifier. The previous notifier
        // is restored before the content is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.first);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the platform does not route Back to onBackPressed, so only the first,
        // non-repeated press is forwarded by hand.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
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
        pager = (ViewPager) hasViews.findViewById(R.id.pager);
        enterButton = ((Button) hasViews.findViewById(R.id.enterButton));
        if (enterButton!= null) {
            enterButton.setOnClickListener(new StartClickListener(this));
        }
        // Found through the activity rather than hasViews, and used without a null check, so the
        // layout must contain an indicator view.
        indicator = ((com.viewpagerindicator.PageIndicator) findViewById(R.id.indicator));
        fragments.add(new FirstFragment());
        fragments.add(new SecondFragment());
        fragments.add(new ThirdFragment());
        adapter = new TabPagerAdapter(this, getSupportFragmentManager());
        // A limit of 2 keeps up to two pages on each side of the current one alive; with three
        // pages, none is ever destroyed while swiping.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener( new PageChangeListener(this));
    }

}
