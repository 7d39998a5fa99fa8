/*
 * Concrete subclass of LoanCalcFragment that supplies its view plumbing: it keeps the inflated
 * root view, looks up child views in it, and once the view exists assigns the fragment's view
 * fields and click handlers. onCreate registers the fragment with its own OnViewChangedNotifier,
 * onViewCreated fires that notifier, which calls onViewChanged, and onDestroyView drops the root
 * so later lookups return null.
 */
package com.gartetix.mmf.taxandloan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gartetix.mmf.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoanCalcFragmentViews extends LoanCalcFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public final View findViewById(int id)
  {
    // Before onCreateView or after onDestroyView there is no root, so every lookup returns null.
    if (this.rootView == null) {
      return null;
    }
    return this.rootView.findViewById(id);
  }

  @Override
  public final void onCreate(Bundle bundle)
  {
    // Swaps in this fragment's notifier so the registration below lands on it, then restores the
    // previous notifier after the base onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
  {
    // Falls back to inflating fragment_loan_calc when the base class returns no view.
    this.rootView = super.onCreateView(inflater, container, bundle);
    if (this.rootView == null) {
      this.rootView = inflater.inflate(R.layout.fragment_loan_calc, container, false);
    }
    return this.rootView;
  }

  @Override
  public final void onDestroyView()
  {
    this.rootView = null;
    super.onDestroyView();
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // A field becomes null when the layout lacks its id; the wiring below checks only the views it
    // attaches listeners to.
    this.yearText = ((TextView)hasViews.findViewById(R.id.year_Input_layout));
    this.amountInput = ((EditText)hasViews.findViewById(R.id.loan_amount_input));
    this.totalPaymentText = ((TextView)hasViews.findViewById(R.id.loan_total_payment));
    this.totalInterestText = ((TextView)hasViews.findViewById(R.id.loan_total_interest));
    this.loanAmountText = ((TextView)hasViews.findViewById(R.id.loan_principal_text));
    this.rateText = ((TextView)hasViews.findViewById(R.id.rate_Input_layout));
    this.rateValueText = ((TextView)hasViews.findViewById(R.id.loan_rate_value));
    this.annuityRadio = ((RadioButton)hasViews.findViewById(R.id.loan_equal_pay_radio));
    this.rateResultText = ((TextView)hasViews.findViewById(R.id.loan_interest_rate));
    this.firstPaymentText = ((TextView)hasViews.findViewById(R.id.loan_first_payment));
    View view = hasViews.findViewById(R.id.calculate_btn);
    if (view != null) {
      view.setOnClickListener(new ProvidentCalculateClickListener(this));
    }
    if (this.yearText != null) {
      this.yearText.setOnClickListener(new ProvidentYearClickListener(this));
    }
    if (this.rateText != null) {
      this.rateText.setOnClickListener(new ProvidentRateClickListener(this));
    }
    view = hasViews.findViewById(R.id.detail_btn);
    if (view != null) {
      view.setOnClickListener(new ProvidentDetailClickListener(this));
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged, so view fields and click handlers stay unset until the base
    // onViewCreated has run.
    this.viewNotifier.notifyViewChanged(this);
  }
}
