/*
 * Binds SellThreeActivity's view fields to the activity_sell_three layout and attaches its click
 * handlers. During onCreate it registers with a private notifier and inflates the layout. The
 * setContentView overrides then fire onViewChanged, which fills the fields, sets the listeners and
 * calls loadIntentData.
 */
package com.gartetix.mmf.ui.sell;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetix.mmf.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SellThreeActivity_
    extends SellThreeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Only this activity is registered on this notifier, in onCreate, so it is the one notified
     * from the setContentView overrides.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SellThreeActivity_() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, registerOnViewChangedListener adds the activity to it;
        // the previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here, after SellThreeActivity.onCreate has registered the receiver and set up
        // the display metrics and image options, means loadIntentData runs after both.
        setContentView(R.layout.activity_sell_three);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification must follow super.setContentView, because the lookups in onViewChanged
        // need the views already attached.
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
        agreeCheckBox = ((CheckBox) hasViews.findViewById(R.id.sellthreecheckBox));
        phoneEdit = ((EditText) hasViews.findViewById(R.id.sellthreephone));
        addPhotoButton = ((ImageView) hasViews.findViewById(R.id.sellthreeaddImg));
        nameEdit = ((EditText) hasViews.findViewById(R.id.sellthreename));
        verifyButton = ((Button) hasViews.findViewById(R.id.sellverification));
        photoLimitText = ((TextView) hasViews.findViewById(R.id.imageNum));
        signEdit = ((EditText) hasViews.findViewById(R.id.sellthreeverification));
        submitButton = ((Button) hasViews.findViewById(R.id.sellthreesend));
        imageGrid = ((GridView) hasViews.findViewById(R.id.detail_gridview));
        tipText = ((TextView) hasViews.findViewById(R.id.detail_topic));
        emptyImageLayout = ((LinearLayout) hasViews.findViewById(R.id.detail_empty_layout));
        // A view missing from the layout is null and is left without a listener instead of causing
        // a crash.
        if (addPhotoButton!= null) {
            addPhotoButton.setOnClickListener(new SellThreePickImagesClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.isagreement);
            if (view!= null) {
                view.setOnClickListener(new SellThreeAgreementClickListener(this));
            }
        }
        if (verifyButton!= null) {
            verifyButton.setOnClickListener(new SellThreeVerifyCodeClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.listHeaderBack);
            if (view!= null) {
                view.setOnClickListener(new SellThreeBackClickListener(this));
            }
        }
        if (submitButton!= null) {
            submitButton.setOnClickListener(new SellThreeSubmitClickListener(this));
        }
        // Called last, so loadIntentData can rely on the bound fields such as nameEdit and
        // imageGrid.
        loadIntentData();
    }

}
