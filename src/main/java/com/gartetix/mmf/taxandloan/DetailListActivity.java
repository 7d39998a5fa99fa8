/*
 * Shows a loan repayment schedule built from figures passed in the launching Intent. onCreate
 * reads either one loan (amount, monthly rate, months) or a combined commercial plus
 * provident-fund loan. It builds each schedule with LoanCalcUtil using either equal principal or
 * equal payments, sums combined schedules period by period, then totals the interest and fills a
 * running remaining balance. showSummary later writes the totals into four text views and hands
 * the schedule to TaxLoanAdapter, so it depends on onCreate having filled these fields first.
 */
package com.gartetix.mmf.taxandloan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetix.mmf.adapter.TaxLoanAdapter;
import com.gartetix.mmf.baseui.BaseTitleActivity;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(0x7f030039)
public class DetailListActivity extends BaseTitleActivity {

	@ViewById(0x7f050059)
	RelativeLayout backButton;
	
	@ViewById(0x7f0500c7)
	ListView listView;
	
	@ViewById(0x7f0500c3)
	TextView totalText;
	@ViewById(0x7f0500c4)
	TextView interestText;
	@ViewById(0x7f0500c5)
	TextView monthlyText;
	@ViewById(0x7f0500c6)
	TextView monthsText;
	
	@Click(0x7f050059)
	final void backButton(){
		finish();
	}
	
	/**
	 * Called from DetailListActivity_.onViewChanged once setContentView runs, which is after
	 * onCreate has built the schedules this method reads.
	 */
	@AfterViews
	final void showSummary(){
		if(isCombined){
			int totalAmount=commercialAmount+fundAmount;
			totalText.setText("贷款总额    "+totalAmount+"  元");
			monthsText.setText("贷款月数    "+termMonths+"  月");
			interestText.setText("支付利息    "+totalInterest+"  元");
			if(equalPrincipal){
				// Integer division truncates: 120500 over 12 months gives 10041, and a termMonths
				// of 0 throws ArithmeticException.
				int averageAmount=totalRepayment/termMonths;
				monthlyText.setText("月均还款    "+averageAmount+"  元");	
			}
			else{
				// The first period's monthly payment is shown as the monthly figure; the (int) cast
				// drops the fraction.
				monthlyText.setText("月均还款    "+(int)combinedSchedule.get(0).getMonthlyPayment()+"  元");	
			}
			listView.setAdapter(new TaxLoanAdapter(combinedSchedule, context));
			
		}
		else{		
			totalText.setText("贷款总额    "+loanAmount+"  元");
			monthsText.setText("贷款月数    "+termMonths+"  月");
			interestText.setText("支付利息    "+totalInterest+"  元");
			if(equalPrincipal){
				int averageAmount=totalRepayment/termMonths;
				monthlyText.setText("月均还款    "+averageAmount+"  元");	
			}
			else{
				// get(0) needs at least one period; an empty schedule throws
				// IndexOutOfBoundsException here.
				monthlyText.setText("月均还款    "+(int)singleSchedule.get(0).getMonthlyPayment()+"  元");	
			}
			listView.setAdapter(new TaxLoanAdapter(singleSchedule, context));				
		}
	}
	
	
	ArrayList<RepaymentPeriod>singleSchedule;
	ArrayList<RepaymentPeriod> commercialSchedule, fundSchedule, combinedSchedule;
	private double monthlyRate;
	private int termMonths, loanAmount;
	private boolean equalPrincipal;
	private int totalInterest, totalRepayment;
	private boolean isCombined;
	private double commercialRate, fundRate;
	private int commercialAmount, fundAmount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent=getIntent();
		// The "flag" extra selects combined mode; when it is absent the single-loan branch runs.
		isCombined = intent.getBooleanExtra("flag", false);
		if(isCombined){
			// The fallback is the field's own value, which is 0.0 on a fresh instance.
			commercialRate = intent.getDoubleExtra("passsdYueLilv", commercialRate);
			fundRate = intent.getDoubleExtra("passgjjYueLilv", fundRate);
			commercialAmount = intent.getIntExtra("passsdWanInt", 0);
			fundAmount = intent.getIntExtra("passgjjWanInt", 0);
			termMonths = intent.getIntExtra("passQiShu", 0);
			equalPrincipal = intent.getBooleanExtra("passDengebenjin", false);
			if(equalPrincipal){
				// Both parts use the same termMonths and the same method, which the index-by-index
				// merge below relies on.
				commercialSchedule = LoanCalcUtil.equalPrincipalSchedule(
							commercialAmount, commercialRate, termMonths);
				fundSchedule = LoanCalcUtil.equalPrincipalSchedule(
							fundAmount, fundRate, termMonths);
			}
			else{
				commercialSchedule = LoanCalcUtil.equalPaymentSchedule(
							commercialAmount, commercialRate, termMonths);
				fundSchedule = LoanCalcUtil.equalPaymentSchedule(
							fundAmount, fundRate, termMonths);
			}
			combinedSchedule = new ArrayList<RepaymentPeriod>();
			// The loop length comes from commercialSchedule, and fundSchedule is read at the same
			// index, so it must have at least as many periods.
			for (int i = 0; i < commercialSchedule.size(); i++){
				RepaymentPeriod entry = new RepaymentPeriod();
				RepaymentPeriod commercialPeriod = commercialSchedule.get(i);
				RepaymentPeriod fundPeriod = fundSchedule.get(i);
				// The period label is copied from the commercial side only.
				entry.setLabel((commercialPeriod).getLabel());
				entry.setPrincipal(commercialPeriod.getPrincipal()
						+ fundPeriod.getPrincipal());
				entry.setMonthlyPayment(commercialPeriod.getMonthlyPayment()
						+ fundPeriod.getMonthlyPayment());
				entry.setInterest(commercialPeriod.getInterest()
						+ fundPeriod.getInterest());
				combinedSchedule.add(entry);
			}
			totalInterest = LoanCalcUtil.totalInterest(combinedSchedule);
			// Example: 3000 interest on 60000 commercial and 40000 fund gives 103000 to repay.
			totalRepayment = totalInterest + commercialAmount + fundAmount;
			// Running balance starts from the full repayment and subtracts each period's payment
			// value cast to int.
			int balance=totalRepayment;
			for (int i = 0; i < combinedSchedule.size(); i++) {
				RepaymentPeriod period = combinedSchedule
						.get(i);
				// Example: a 12100 total with payments of 1008.33 leaves 11092 after the first
				// period; twelve truncated payments remove 12096, so the last balance is 4.
				balance -= ((int) period.getMonthlyPayment());
				period.setRemainingBalance(balance);
			}			
		}
		else{
			equalPrincipal=intent.getBooleanExtra("passDengebenjin", false);
			termMonths=intent.getIntExtra("passQiShu", 0);
			loanAmount = intent.getIntExtra("passWanInt", 0);
			monthlyRate=intent.getDoubleExtra("passYueLilv", monthlyRate);
			if(equalPrincipal){
				singleSchedule = LoanCalcUtil.equalPrincipalSchedule(
					loanAmount, monthlyRate, termMonths);
			}
			else{
				singleSchedule = LoanCalcUtil.equalPaymentSchedule(
						loanAmount, monthlyRate, termMonths);
			}
			totalInterest = LoanCalcUtil.totalInterest(singleSchedule);
			totalRepayment = totalInterest + loanAmount;
			int balance=totalRepayment;
			for (int i = 0; i < singleSchedule.size(); i++) {
				RepaymentPeriod period = singleSchedule
						.get(i);
				balance -= ((int) period.getMonthlyPayment());
				period.setRemainingBalance(balance);
			}
		}
	}
}
