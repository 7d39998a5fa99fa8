/*
 * Keeps the five column views of a tax_loan_item row for reuse.
 */
package com.gartetix.mmf.adapter;

import android.widget.TextView;

final class TaxLoanHolder {
	
	TextView monthView;
	TextView paymentView;
	TextView principalView;
	TextView interestView;
	TextView remainingView;
}
