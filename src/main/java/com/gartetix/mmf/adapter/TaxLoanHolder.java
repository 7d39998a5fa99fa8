package com.gartetix.mmf.adapter;

import android.widget.TextView;

/**
 * Caches the five text views of a repayment row.
 */
final class TaxLoanHolder {
	
	TextView titleView;
	TextView termView;
	TextView rateView;
	TextView periodView;
	TextView amountView;
}
