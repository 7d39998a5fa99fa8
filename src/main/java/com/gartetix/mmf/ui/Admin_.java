/*
 * Binds the Admin screen: onCreate inflates the admin layout after super.onCreate, and each
 * setContentView overload then notifies this instance's notifier. onViewChanged then copies the
 * pager, tab strip and back layout into Admin's fields, wires the back click and calls initViews.
 * onKeyDown forwards the back key to onBackPressed on old platform levels.
 */
package com.gartetix.mmf.ui;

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

public final class Admin_
    extends Admin
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Listeners registered while super.onCreate runs attach to this notifier; the notifier
        // that was current before is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.admin);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Below platform level 5 the framework does not call onBackPressed itself; a
                // repeat count of 0 limits this to the first key-down, not auto-repeats.
                if ((SdkVersionHelper.getSdkInt() <5)&&(event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                break;
            default:
                break;
        }
        // The superclass's result is always returned, so this method never consumes the key
        // itself.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        viewPager = ((ViewPager) hasViews.findViewById(R.id.pager));
        tabStrip = ((PagerSlidingTabStrip) hasViews.findViewById(R.id.tabs));
        backLayout = ((RelativeLayout) hasViews.findViewById(R.id.back));
        // The click is wired only if the layout contains the back view.
        if (backLayout!= null) {
            backLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Admin_.this.onBackClicked();
                }
            }
            );
        }
        // initViews runs after the fields are set, and again on every later setContentView call.
        initViews();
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
