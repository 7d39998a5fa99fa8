/*
 * Subclass that does the view work for LoanFragmentOne: it inflates the layout when the superclass
 * returns no view, keeps the root view for lookups, and binds the @ViewById fields and click
 * listeners once the view exists. onCreate registers this object with its own
 * OnViewChangedNotifier. onViewCreated fires that notifier, which calls onViewChanged with this
 * object as the HasViews source. Lookups return null once onDestroyView has cleared the root view.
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

public final class LoanFragmentOneImpl extends LoanFragmentOne
    implements HasViews, OnViewChangedListener
{

    /**
     * Each instance gets its own notifier, so its registered listener is kept apart from other
     * fragments.
     */
    public LoanFragmentOneImpl()
    {		
        notifier = new OnViewChangedNotifier();
    }

    @Override
    public final View findViewById(int i)
    {
        if(rootView == null)
        {
            return null;
        } else
        {
            return rootView.findViewById(i);
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // The static notifier slot is swapped for this instance's one so the registration lands
        // there, then restored after super.onCreate so later registrations go to the previous
        // notifier.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The superclass view is used first; inflating with attachToRoot false leaves adding the
        // view to the container.
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(rootView == null)
        {		  
            rootView = layoutinflater.inflate(0x7f03005d, viewgroup, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView()
    {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewChanged(HasViews hasviews)
    {
        // Each field is looked up by the same id as its @ViewById; a view missing from the layout
        // leaves the field null.
        equalPayRadio = (RadioButton)hasviews.findViewById(0x7f05019d);
        yearText = (TextView)hasviews.findViewById(0x7f0501a0);
        amountInput = (EditText)hasviews.findViewById(0x7f05019f);
        principalText = (TextView)hasviews.findViewById(0x7f0501a5);
        firstPaymentText = (TextView)hasviews.findViewById(0x7f0501a9);
        totalInterestText = (TextView)hasviews.findViewById(0x7f0501a7);
        rateText = (TextView)hasviews.findViewById(0x7f0501a1);
        totalPaymentText = (TextView)hasviews.findViewById(0x7f0501a6);
        interestRateText = (TextView)hasviews.findViewById(0x7f0501a8);
        rateValueText = (TextView)hasviews.findViewById(0x7f0501a2);
        // Click targets use the ids of the base class @Click methods; each listener receives this
        // fragment and is set only when its view exists.
        View view = hasviews.findViewById(0x7f0501a3);
        if(view != null)
        {
            view.setOnClickListener(new CommercialCalculateClickListener(this));
        }
        if(yearText != null)
        {
            yearText.setOnClickListener(new CommercialYearClickListener(this));
        }
        View view1 = hasviews.findViewById(0x7f0501a4);
        if(view1 != null)
        {
            view1.setOnClickListener(new CommercialDetailClickListener(this));
        }
        if(rateText != null)
        {
            rateText.setOnClickListener(new CommercialRateClickListener(this));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Binding runs here because findViewById needs the rootView stored by onCreateView.
        notifier.notifyViewChanged(this);
    }

    private View rootView;
    private final OnViewChangedNotifier notifier;
}
