package com.gartetix.mmf.adapter;

import android.widget.TextView;

/**
 * Caches the five text views of a repayment row.
 */
final class TaxLoanHolder {
	
	TextView monthView;
	TextView periodView;
	TextView rateView;
	TextView principalView;
	TextView remainingView;
}
