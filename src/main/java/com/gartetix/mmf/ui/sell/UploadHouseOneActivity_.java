/*
 * Supplies UploadHouseOneActivity's layout and binds its views and clicks. onCreate points
 * view-change notifications at this instance's notifier while the base onCreate runs, restores the
 * old one, then sets activity_upload_house_one. Each setContentView variant notifies after the
 * content is set, which calls onViewChanged. onViewChanged looks up every annotated view, attaches
 * click listeners and finally calls initViews. The base onCreate has already stored the screen
 * size and filled the name arrays, so dialogs opened after binding have what they need.
 */
package com.gartetix.mmf.ui.sell;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetix.mmf.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UploadHouseOneActivity_ extends UploadHouseOneActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier lets the registration below reach this instance; restoring the
        // old one afterwards keeps the swap confined to this onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_upload_house_one);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each field is set from the current layout; a layout without the id leaves the field
        // null.
        communityNameText = ((TextView) hasViews.findViewById(R.id.tv_uploadhouse_one_community));
        descriptionEdit = ((EditText) hasViews.findViewById(R.id.et_sell_two));
        orientationText = ((TextView) hasViews.findViewById(R.id.et_uploadhouse_one_shigezi_two));
        uploadHintText = ((TextView) hasViews.findViewById(R.id.tv_upload_house_one_hint));
        floorEdit = ((EditText) hasViews.findViewById(R.id.et_uploadhouse_one_louceng));
        maxImageHintText = ((TextView) hasViews.findViewById(R.id.tv_max_image_hint));
        areaEdit = ((EditText) hasViews.findViewById(R.id.et_uploadhouse_one_mianji));
        totalFloorEdit = ((EditText) hasViews.findViewById(R.id.et_uploadhouse_one_zonglouceng));
        emptyImageLayout = ((LinearLayout) hasViews.findViewById(R.id.linea_upload_house_one_layout));
        imageGrid = ((GridView) hasViews.findViewById(R.id.gv_upload_house_one_image));
        roomText = ((TextView) hasViews.findViewById(R.id.et_uploadhouse_one_shigezi_one));
        View view_btn_uploadhouse_next_ = hasViews.findViewById(R.id.btn_uploadhouse_next);
        // Listeners are attached only to views found in the layout.
        if (view_btn_uploadhouse_next_!= null) {
            view_btn_uploadhouse_next_.setOnClickListener(new UploadHouseOneNextClickListener(this));
        }

        // The orientation and room text views are themselves the click targets, matching the ids
        // on showOrientationDialog and showRoomDialog in the base class.
        if (orientationText != null) {
            orientationText.setOnClickListener(new UploadHouseOneOrientationClickListener(this));
        }

        if (roomText != null) {
            roomText.setOnClickListener(new UploadHouseOneRoomClickListener(this));
        }

        View view_mm_button_back_ = hasViews.findViewById(R.id.mm_button_back);
        if (view_mm_button_back_!= null) {
            view_mm_button_back_.setOnClickListener(new UploadHouseOneBackClickListener(this));
        }

        View view_et_uploadhouse_one_choose_community_ = hasViews.findViewById(R.id.et_uploadhouse_one_choose_community);
        if (view_et_uploadhouse_one_choose_community_!= null) {
            view_et_uploadhouse_one_choose_community_.setOnClickListener(new UploadHouseOneCommunityClickListener(this));
        }

        View view_btn_upload_house_one_add_image_ = hasViews.findViewById(R.id.btn_upload_house_one_add_image);
        if (view_btn_upload_house_one_add_image_!= null) {
            view_btn_upload_house_one_add_image_.setOnClickListener(new UploadHouseOneAddImageClickListener(this));
        }

        // Called last, because initViews reads areaEdit, the hint texts and imageGrid, which are
        // assigned above.
        initViews();
    }

}
