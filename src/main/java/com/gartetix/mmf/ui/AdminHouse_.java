/*
 * Subclass of AdminHouse that binds its annotated views and click handlers. onCreate first runs
 * AdminHouse.onCreate, which parses the intent data, and then sets the admin_house layout. That
 * setContentView calls onViewChanged through the notifier. onViewChanged finds every widget field,
 * attaches click listeners to the submit, community, back, forward and delete views, and finally
 * calls initViews. The parsed fields are therefore set before initViews copies them into the
 * widgets.
 */
package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetix.mmf.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdminHouse_
    extends AdminHouse
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The own notifier is current only while super.onCreate runs, so this listener registers
        // with it. The previous notifier is restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);

        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.admin_house);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first (non-repeated) back key press calls onBackPressed. In every
        // case the event is still passed on to the superclass.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A lookup returns null for an id absent from the layout. Listeners are attached only to the
     * views that were found, and the back and delete views are looked up without being stored in
     * fields.
     */
    @Override
    public final void onViewChanged(HasViews hasViews) {
        reasonOneText = ((TextView) hasViews.findViewById(R.id.reason_one));
        reasonTwoText = ((TextView) hasViews.findViewById(R.id.reason_two));
        floorEdit = ((EditText) hasViews.findViewById(R.id.floor));
        priceEdit = ((EditText) hasViews.findViewById(R.id.price));
        toiletsEdit = ((EditText) hasViews.findViewById(R.id.toilets));
        reasonThreeText = ((TextView) hasViews.findViewById(R.id.reason_three));
        roomsEdit = ((EditText) hasViews.findViewById(R.id.rooms));
        ownerNameEdit = ((EditText) hasViews.findViewById(R.id.owner_name));
        hallsEdit = ((EditText) hasViews.findViewById(R.id.halls));
        reasonLayout = ((RelativeLayout) hasViews.findViewById(R.id.reason));
        agentText = ((TextView) hasViews.findViewById(R.id.agent));
        imageContainer = ((FrameLayout) hasViews.findViewById(R.id.imge_container));
        communityText = ((TextView) hasViews.findViewById(R.id.community));
        actionLayout = ((RelativeLayout) hasViews.findViewById(R.id.actionLayout));
        deleteText = ((TextView) hasViews.findViewById(R.id.deleteText));
        areaEdit = ((EditText) hasViews.findViewById(R.id.area));
        submitLayout = ((RelativeLayout) hasViews.findViewById(R.id.submit));
        titleEdit = ((EditText) hasViews.findViewById(R.id.title));
        submitText = ((TextView) hasViews.findViewById(R.id.submitText));
        totalFloorEdit = ((EditText) hasViews.findViewById(R.id.total_floor));
        phoneEdit = ((EditText) hasViews.findViewById(R.id.phone));
        contentEdit = ((EditText) hasViews.findViewById(R.id.content));
        forwardText = ((TextView) hasViews.findViewById(R.id.forward));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.pager));
        if (submitLayout!= null) {
            submitLayout.setOnClickListener(new AdminHouseSaveListener(this));
        }
        if (communityText!= null) {
            communityText.setOnClickListener(new AdminHouseCommunityListener(this));
        }
        View view_backLayout = hasViews.findViewById(R.id.back);
        if (view_backLayout!= null) {
            view_backLayout.setOnClickListener(new AdminHouseBackListener(this));
        }
        if (forwardText!= null) {
            forwardText.setOnClickListener(new AdminHouseDirectionListener(this));
        }
        View view_deleteLayout = hasViews.findViewById(R.id.deleteLayout);
        if (view_deleteLayout!= null) {
            view_deleteLayout.setOnClickListener(new AdminHouseDeleteListener(this));
        }
        // initViews runs last because it writes to the widgets assigned above. The page indicator
        // is not bound here; initViews finds it itself.
        initViews();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies after the views are set, so each call rebinds the
        // widgets and runs initViews again.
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
