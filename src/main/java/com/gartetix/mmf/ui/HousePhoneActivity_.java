/*
 * Subclass that binds HousePhoneActivity's list and state views and its click handlers to its
 * layout. onCreate runs the parent's onCreate under this instance's notifier, then sets the
 * layout. Setting the layout calls onViewChanged, which looks up the two view fields and attaches
 * numbered listeners for the login and back views. It then calls initViews, which relies on those
 * fields being bound.
 */
package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.gartetix.mmf.R;
import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.listview.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HousePhoneActivity_
    extends HousePhoneActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier swap means the registration lands on this instance's notifier; the previous
        // notifier is restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.a_house_phone);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Either lookup gives null if the layout lacks the id, and initViews then fails when it
        // uses that view.
        listView = ((XListView) hasViews.findViewById(R.id.phone_list));
        stateView = ((MultiStateView) hasViews.findViewById(R.id.state_view));
        {
            // A listener is attached only when the view exists: 0 calls requestLogin and 1 calls
            // onBackClicked.
            View view = hasViews.findViewById(R.id.login_text);
            if (view!= null) {
                view.setOnClickListener(new HousePhoneActivity_.OnViewClickListener(0));
            }
        }
        {
            View view = hasViews.findViewById(R.id.hm_layout);
            if (view!= null) {
                view.setOnClickListener(new HousePhoneActivity_.OnViewClickListener(1));
            }
        }
        // Called after binding, so each setContentView call reruns it and sends another list
        // request.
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

    /**
     * The id fixed at construction selects the activity method; any value other than 0 or 1 does
     * nothing.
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
            switch (id) {
                case  0 :
                    HousePhoneActivity_.this.requestLogin();
                    break;
                case  1 :
                    HousePhoneActivity_.this.onBackClicked();
                    break;
            }
        }

    }

}
