/*
 * Subclass that binds LoginActivity's views, wires the register and back clicks, and builds the
 * tab pager once the layout is set. onCreate brackets super.onCreate with a swap of the
 * view-change notifier, so this activity is registered on its own notifier. It then sets
 * activity_login, which triggers onViewChanged through the setContentView override. On very old
 * SDK levels, onKeyDown also forwards the back key to onBackPressed.
 */
package com.gartetix.mmf.ui.login;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gartetix.mmf.R;
import com.gartetix.mmf.view.PagerSlidingTabStrip;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_ extends LoginActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_login);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // very old platforms do not call onBackPressed by themselves
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three setContentView forms notify, so any later layout change binds the fields and
        // rebuilds the pager again.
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
        tabStrip = ((PagerSlidingTabStrip) hasViews.findViewById(R.id.tabs));
        backLayout = ((RelativeLayout) hasViews.findViewById(R.id.btn_back));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.view_pager));
        View view_register = hasViews.findViewById(R.id.tv_register);
        if (view_register != null) {
            view_register.setOnClickListener(new LoginActivityRegisterClick(this));
        }
        if (backLayout != null) {
            backLayout.setOnClickListener(new LoginBackClick(this));
        }
        // Unlike the click views, the pager and tab strip are used without a null check, so the
        // layout must contain both.
        viewPager.setAdapter(new LoginPagerAdapter(this,
                getSupportFragmentManager(),tabTitles));
        // The pager gets its adapter, built from tabTitles, before the strip is attached to it;
        // page changes are then observed through the strip's listener.
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new LoginPageChangeListener(this));
    }
}
