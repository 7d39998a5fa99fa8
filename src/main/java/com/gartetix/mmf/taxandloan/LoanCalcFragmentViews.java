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

/**
 * Binds the fragment's views by id and wires click handlers, since the fields are assigned here
 * rather than by injection.
 */
public final class LoanCalcFragmentViews extends LoanCalcFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public final View findViewById(int id)
  {
    // Returns null before onCreateView or after onDestroyView, which the null checks in
    // onViewChanged rely on.
    if (this.rootView == null) {
      return null;
    }
    return this.rootView.findViewById(id);
  }

  @Override
  public final void onCreate(Bundle bundle)
  {
    // Swaps in this fragment's notifier while onCreate runs so the listener registers with it,
    // then restores the previous one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
  {
    this.rootView = super.onCreateView(inflater, container, bundle);
    // Inflates the layout itself when the superclass supplies no view.
    if (this.rootView == null) {
      this.rootView = inflater.inflate(2130903135, container, false);
    }
    return this.rootView;
  }

  @Override
  public final void onDestroyView()
  {
    // Dropped so findViewById returns null after the view is gone.
    this.rootView = null;
    super.onDestroyView();
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    this.yearText = ((TextView)hasViews.findViewById(2131034528));
    this.amountInput = ((EditText)hasViews.findViewById(2131034527));
    this.totalPaymentText = ((TextView)hasViews.findViewById(2131034534));
    this.totalInterestText = ((TextView)hasViews.findViewById(2131034535));
    this.loanAmountText = ((TextView)hasViews.findViewById(2131034533));
    this.rateText = ((TextView)hasViews.findViewById(2131034529));
    this.rateValueText = ((TextView)hasViews.findViewById(2131034530));
    this.annuityRadio = ((RadioButton)hasViews.findViewById(2131034525));
    this.rateResultText = ((TextView)hasViews.findViewById(2131034536));
    this.firstPaymentText = ((TextView)hasViews.findViewById(2131034537));
    // Click targets may be absent from the layout; each is wired only when found.
    View view = hasViews.findViewById(2131034531);
    if (view != null) {
      view.setOnClickListener(new ProvidentCalculateClickListener(this));
    }
    if (this.yearText != null) {
      this.yearText.setOnClickListener(new ProvidentYearClickListener(this));
    }
    if (this.rateText != null) {
      this.rateText.setOnClickListener(new ProvidentRateClickListener(this));
    }
    view = hasViews.findViewById(2131034532);
    if (view != null) {
      view.setOnClickListener(new ProvidentDetailClickListener(this));
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fields are bound only here, so they stay null until the view exists.
    this.viewNotifier.notifyViewChanged(this);
  }
}
