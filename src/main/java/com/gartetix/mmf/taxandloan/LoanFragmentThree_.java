/*
 * Builds and binds the combined-loan tab fragment's view. onCreate registers this instance with
 * its own notifier while super.onCreate runs. onCreateView keeps the superclass view or inflates
 * the layout, and onViewCreated fires the notifier so onViewChanged looks up the text views,
 * inputs and radio button and attaches four click listeners. findViewById searches only the held
 * content view, which onDestroyView clears.
 */
package com.gartetix.mmf.taxandloan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoanFragmentThree_ extends LoanFragmentThree
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public final View findViewById(int i)
    {
        View view;
        // Before onCreateView or after onDestroyView there is no view to search, so lookups return
        // null instead of throwing.
        if(contentView_ == null)
            view = null;
        else
            view = contentView_.findViewById(i);
        return view;
    }

    public final void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(contentView_ == null)
            contentView_ = layoutinflater.inflate(0x7f03005e, viewgroup, false);
        return contentView_;
    }

    public final void onDestroyView()
    {
        // Dropping the reference lets the old view hierarchy be released once the fragment no
        // longer shows it.
        contentView_ = null;
        super.onDestroyView();
    }

    public final void onViewChanged(HasViews hasviews)
    {
        totalPaymentText = (TextView)hasviews.findViewById(0x7f0501a6);
        equalPayRadio = (RadioButton)hasviews.findViewById(0x7f05019d);
        providentRateDisplayText = (TextView)hasviews.findViewById(0x7f0501ae);
        commercialRateValueText = (TextView)hasviews.findViewById(0x7f0501ac);
        monthlyPaymentText = (TextView)hasviews.findViewById(0x7f0501a9);
        commercialAmountInput = (EditText)hasviews.findViewById(0x7f0501ab);
        totalPrincipalText = (TextView)hasviews.findViewById(0x7f0501a5);
        totalInterestText = (TextView)hasviews.findViewById(0x7f0501a7);
        providentRateValueText = (TextView)hasviews.findViewById(0x7f0501ad);
        rateText = (TextView)hasviews.findViewById(0x7f0501a1);
        providentAmountInput = (EditText)hasviews.findViewById(0x7f0501aa);
        yearText = (TextView)hasviews.findViewById(0x7f0501a0);
        commercialRateDisplayText = (TextView)hasviews.findViewById(0x7f0501af);
        // This view and the one found below are not stored in fields; they are looked up only to
        // attach their listeners.
        View view = hasviews.findViewById(0x7f0501a3);
        if(view != null)
            view.setOnClickListener(new CombinedCalculateClickListener(this));
        // Each listener is attached only when its view exists in the layout, so a missing id
        // leaves that action without a handler rather than failing.
        if(rateText != null)
            rateText.setOnClickListener(new CombinedRateClickListener(this));
        if(yearText != null)
            yearText.setOnClickListener(new CombinedYearClickListener(this));
        View view1 = hasviews.findViewById(0x7f0501a4);
        if(view1 != null)
            view1.setOnClickListener(new CombinedDetailClickListener(this));
    }

    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        onViewChangedNotifier_.notifyViewChanged(this);
    }
}
