/*
 * Lists the periods of a loan repayment schedule, one row per RepaymentPeriod in the list passed
 * in. getView inflates tax_loan_item when no recycled row is given and stores its five text views
 * in a TaxLoanHolder tag. It then writes the label, monthly payment, principal, interest and
 * remaining balance of the item at that position.
 */
package com.gartetix.mmf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.taxandloan.RepaymentPeriod;

import java.util.ArrayList;

/**
 * 描述：(计算器——还款期列表)
 */
public final class TaxLoanAdapter extends BaseAdapter {

	private ArrayList<RepaymentPeriod> items;
	private Context context;
	LayoutInflater inflater;

	public TaxLoanAdapter(ArrayList<RepaymentPeriod> items,
			Context context) {
		super();
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {

		return items.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RepaymentPeriod item = items.get(position);
		TaxLoanHolder holder;
		// A recycled row already has its holder in the tag, so only a new row pays for inflation
		// and the five lookups.
		if (convertView == null) {
			holder = new TaxLoanHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.tax_loan_item, null);
			holder.monthView = (TextView) convertView
					.findViewById(R.id.tv_tax_repayment_month);
			holder.paymentView = (TextView) convertView
					.findViewById(R.id.tv_tax_repayment_period);
			holder.principalView = (TextView) convertView
					.findViewById(R.id.tv_tax_repayment_rate);
			holder.interestView = (TextView) convertView
					.findViewById(R.id.tv_tax_repayment_pricipal);
			holder.remainingView = (TextView) convertView
					.findViewById(R.id.tv_tax_repayment_left);
			convertView.setTag(holder);
		} else {
			holder = (TaxLoanHolder) convertView.getTag();
		}
		// Appending "" turns each value into its default string form; only the monthly payment is
		// narrowed first.
		holder.monthView.setText(item.getLabel() + "");
		// The layout's ids do not match its columns: the period id is the payment column, the rate
		// id the principal column and the pricipal id the interest column.
		holder.interestView.setText(item.getInterest() + "");
		// The cast truncates the monthly payment, so 12.9 shows as 12.
		holder.paymentView.setText((int)(item.getMonthlyPayment()) + "");
		// Principal and remaining balance are shown in their values' full default string form, not
		// truncated like the payment.
		holder.principalView.setText(item.getPrincipal() + "");
		holder.remainingView.setText(item.getRemainingBalance() + "");
		
		return convertView;
	}

}
