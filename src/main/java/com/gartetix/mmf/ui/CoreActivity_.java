/*
 * Binds CoreActivity's indicator, header, pager and back view after the core layout is inflated,
 * then runs setupPages. onCreate lets the superclass set up under this instance's notifier before
 * inflating. Each setContentView overload triggers the binding, and onKeyDown forwards the back
 * key to onBackPressed on old platform levels.
 */
package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gartetix.mmf.R;
import com.viewpagerindicator.TabPageIndicator;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CoreActivity_
    extends CoreActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Listeners registered while super.onCreate runs attach to this notifier; the one that was
        // current before is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_core);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Below platform level 5 the framework does not call onBackPressed itself; a
                // repeat count of 0 limits this to the first key-down.
                if ((SdkVersionHelper.getSdkInt() <5)&&(event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                break;
            default:
                break;
        }
        // The superclass's result is always returned, so the key is never consumed here.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        tabIndicator = ((TabPageIndicator) hasViews.findViewById(R.id.tab_indicator));
        headerLayout = ((RelativeLayout) hasViews.findViewById(R.id.header_layout));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.pager));
        // backButton comes from R.id.back; the click is wired only if that id exists in the
        // layout.
        backButton = ((RelativeLayout) hasViews.findViewById(R.id.back));
        if (backButton!= null) {
            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CoreActivity_.this.onBackClick();
                }
            }
            );
        }
        // setupPages runs after all four fields are assigned, since it uses the pager and
        // indicator.
        setupPages();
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
