/*
 * Subclass that binds HouseDetailActivity's view fields and click handlers to its layout. onCreate
 * runs the parent's onCreate under this instance's notifier, then sets the layout. Setting the
 * layout notifies listeners, which calls onViewChanged. onViewChanged looks up each field by id
 * and attaches one numbered click listener per clickable view. It ends with initViews, so views
 * are bound only after the user fields from the parent's onCreate exist.
 */
package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.view.MultiStateView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HouseDetailActivity_
    extends HouseDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier swap means this registration lands on this instance's notifier; the
        // previous notifier is restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout goes in after the parent's onCreate, so that onCreate must not touch any
        // bound view, while initViews later can use userId and imageOptions.
        setContentView(R.layout.a_house_detail);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform level 5 the back key is routed to onBackPressed by hand, only on its
        // first press; the event is still passed to the parent.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
          onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each lookup gives null when the layout lacks the id, and the field is assigned anyway. A
        // view of a different type makes the cast throw ClassCastException.
        areaValueText = ((TextView) hasViews.findViewById(R.id.area_value_text));
        contactLayout = ((RelativeLayout) hasViews.findViewById(R.id.cont));
        sizeText = ((TextView) hasViews.findViewById(R.id.size_text));
        addressText = ((TextView) hasViews.findViewById(R.id.address_text));
        floorText = ((TextView) hasViews.findViewById(R.id.floor_text));
        dateText = ((TextView) hasViews.findViewById(R.id.date_text));
        propertyTypeText = ((TextView) hasViews.findViewById(R.id.property_type));
        areaText = ((TextView) hasViews.findViewById(R.id.area_text));
        stateView = ((MultiStateView) hasViews.findViewById(R.id.house_state_view));
        listView = ((ListView) hasViews.findViewById(R.id.house_detail_list));
        buildYearText = ((TextView) hasViews.findViewById(R.id.buildyear_text));
        houseImage = ((ImageView) hasViews.findViewById(R.id.house_image));
        decorationText = ((TextView) hasViews.findViewById(R.id.decoration_text));
        bottomLayout = ((LinearLayout) hasViews.findViewById(R.id.bottom_layout));
        collectText = ((TextView) hasViews.findViewById(R.id.collect_text));
        orientationText = ((TextView) hasViews.findViewById(R.id.orientation_text));
        roomText = ((TextView) hasViews.findViewById(R.id.room_text));
        descriptionText = ((TextView) hasViews.findViewById(R.id.description_text));
        priceLabel = ((TextView) hasViews.findViewById(R.id.price_label1));
        balconyText = ((TextView) hasViews.findViewById(R.id.area_text2));
        expandButton = ((Button) hasViews.findViewById(R.id.more_button));
        arrowIcon = ((ImageView) hasViews.findViewById(R.id.arrow_icon));
        titleText = ((TextView) hasViews.findViewById(R.id.title_text));
        rentText = ((TextView) hasViews.findViewById(R.id.price_label2));
        ownerText = ((TextView) hasViews.findViewById(R.id.owner_text));
        bathroomText = ((TextView) hasViews.findViewById(R.id.bathroom_text));
        bedroomText = ((TextView) hasViews.findViewById(R.id.bedroom_text));
        contentLayout = ((LinearLayout) hasViews.findViewById(R.id.content_layout));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.view_pager));
        tagText = ((TextView) hasViews.findViewById(R.id.tag_text));
        viewPagerContainer = ((FrameLayout) hasViews.findViewById(R.id.view_pager_container));
        infoLayout = ((LinearLayout) hasViews.findViewById(R.id.info_layout));
        collectIcon = ((ImageView) hasViews.findViewById(R.id.house_collect_icon));
        // Reuses the tagText lookup because both fields are bound to the same id.
        tagTextAlias = tagText;
        typeText = ((TextView) hasViews.findViewById(R.id.type_text));
        nameText = ((TextView) hasViews.findViewById(R.id.name_text));
        phoneText = ((TextView) hasViews.findViewById(R.id.phone_text));
        floorCountText = ((TextView) hasViews.findViewById(R.id.floor_count_text));
        messageIcon = ((ImageView) hasViews.findViewById(R.id.message_icon));
        {
            // Click listeners are attached only when the view exists. The number passed in picks
            // the handler in OnViewClickListener.onClick, so the contact layout with 0 calls
            // requestContact.
            View view = hasViews.findViewById(R.id.cont);
            if (view!= null) {
                view.setOnClickListener(new HouseDetailActivity_.OnViewClickListener(0));
            }
        }
        {
            View view = hasViews.findViewById(R.id.phone_button);
            if (view!= null) {
                view.setOnClickListener(new HouseDetailActivity_.OnViewClickListener(1));
            }
        }
        {
            View view = hasViews.findViewById(R.id.house_collect_icon);
            if (view!= null) {
                view.setOnClickListener(new HouseDetailActivity_.OnViewClickListener(2));
            }
        }
        {
            View view = hasViews.findViewById(R.id.hm_layout);
            if (view!= null) {
                view.setOnClickListener(new HouseDetailActivity_.OnViewClickListener(3));
            }
        }
        {
            View view = hasViews.findViewById(R.id.message_icon);
            if (view!= null) {
                view.setOnClickListener(new HouseDetailActivity_.OnViewClickListener(4));
            }
        }
        {
            View view = hasViews.findViewById(R.id.more_button);
            if (view!= null) {
                view.setOnClickListener(new HouseDetailActivity_.OnViewClickListener(5));
            }
        }
        // Called last so every field above is bound before it sizes the pager, sets the loading
        // state and sends requests.
        initViews();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so setting the content view again rebinds all
        // fields and reruns initViews, which sends its requests again.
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

    /**
     * One listener class serves all six clickable views. The id fixed at construction picks which
     * activity method runs, and an id outside 0–5 does nothing.
     */
    private class OnViewClickListener
        implements OnClickListener
    {

        private final int id;

        public OnViewClickListener(int id) {
            this.id = id;
        }

        @Override
        public void onClick(View view) {
            // The mapping is 0 contact, 1 phone, 2 collect, 3 back, 4 messages and 5 expand,
            // matching the order the listeners are attached above.
            switch (id) {
                case  0 :
                    HouseDetailActivity_.this.requestContact();
                    break;
                case  1 :
                    HouseDetailActivity_.this.callPhone();
                    break;
                case  2 :
                    HouseDetailActivity_.this.toggleCollect();
                    break;
                case  3 :
                    HouseDetailActivity_.this.onBackClicked();
                    break;
                case  4 :
                    HouseDetailActivity_.this.openMessage();
                    break;
                case  5 :
                    HouseDetailActivity_.this.toggleExpand();
                    break;
            }
        }

    }

}
