/*
 * Binds SellOneActivity's view fields to the views of the activity_sell_one layout and attaches
 * click listeners to them. During onCreate the activity registers itself with its own
 * OnViewChangedNotifier, then inflates the layout. Any later setContentView call reaches
 * onViewChanged through that notifier. onViewChanged looks up every view, stores the typed
 * references in the inherited fields, hooks up the pickers, back and next controls, and then calls
 * initData. As a result, initData always runs after the fields are filled.
 */
package com.gartetix.mmf.ui.sell;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gartetix.mmf.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SellOneActivity_
    extends SellOneActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Private to this activity. Only listeners registered while it is the current notifier receive
     * notifyViewChanged calls from the setContentView overrides.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SellOneActivity_() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier current, so that registerOnViewChangedListener adds
        // this activity to it rather than to whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // The previous notifier is restored once the superclass onCreate has run, so registrations
        // made elsewhere afterwards do not land on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is inflated only after super.onCreate, so the superclass's onCreate cannot
        // use the bound view fields; they are still unset at that point.
        setContentView(R.layout.activity_sell_one);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies after the view hierarchy is installed, because
        // findViewById in onViewChanged can only find views that are already attached.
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
        // findViewById returns null for an id the layout lacks, and the cast passes null through,
        // so any of these fields may end up null.
        areaInput = ((EditText) hasViews.findViewById(R.id.sell_area_input));
        roomTypeText = ((TextView) hasViews.findViewById(R.id.sell_room_text));
        streetText = ((TextView) hasViews.findViewById(R.id.sell_street_text));
        scrollView = ((ScrollView) hasViews.findViewById(R.id.sell_scrollview));
        regionText = ((TextView) hasViews.findViewById(R.id.sell_region_text));
        backLayout = ((RelativeLayout) hasViews.findViewById(R.id.listHeaderBack));
        propertyTypeText = ((TextView) hasViews.findViewById(R.id.sell_ownership_text));
        streetLayout = ((RelativeLayout) hasViews.findViewById(R.id.sell_street_layout));
        communityName = ((TextView) hasViews.findViewById(R.id.sell_community_name));
        regionLayout = ((RelativeLayout) hasViews.findViewById(R.id.sell_region_layout));
        houseTypeText = ((TextView) hasViews.findViewById(R.id.sell_house_text));
        floorText = ((TextView) hasViews.findViewById(R.id.sell_floor_text));
        orientationText = ((TextView) hasViews.findViewById(R.id.sell_position_text));
        streetLabel = ((TextView) hasViews.findViewById(R.id.sell_street_label));
        priceInput = ((EditText) hasViews.findViewById(R.id.sell_price_input));
        areaLabel = ((TextView) hasViews.findViewById(R.id.sell_region_label));
        // Null checks let a layout that omits a view skip its listener instead of throwing a
        // NullPointerException. Views with no field are looked up inside their own block just to
        // attach the listener.
        if (backLayout!= null) {
            backLayout.setOnClickListener(new BackClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.sell_floor_input);
            if (view!= null) {
                view.setOnClickListener(new FloorPickerClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.sell_next);
            if (view!= null) {
                view.setOnClickListener(new NextClickListener(this));
            }
        }
        if (streetLayout!= null) {
            streetLayout.setOnClickListener(new StreetPickerClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.sell_ownership_layout);
            if (view!= null) {
                view.setOnClickListener(new PropertyTypePickerClickListener(this));
            }
        }
        if (regionLayout!= null) {
            regionLayout.setOnClickListener(new RegionPickerClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.sell_room_selector);
            if (view!= null) {
                view.setOnClickListener(new RoomPickerClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.sell_region_selector);
            if (view!= null) {
                view.setOnClickListener(new CommunityClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.sell_position_input);
            if (view!= null) {
                view.setOnClickListener(new DirectionPickerClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.sell_room_select);
            if (view!= null) {
                view.setOnClickListener(new HouseTypePickerClickListener(this));
            }
        }
        // Runs last, once all fields and listeners are in place.
        initData();
    }

}
