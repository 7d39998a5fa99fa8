/*
 * Fragment for a single loan. onCreate builds thirty term labels and reads a JSON list of Loan
 * entries from preferences to fill the rate names, and the user then picks a term and a rate
 * through dialogs and types an amount. calculate() checks the amount, the term and the rate choice
 * in that order, builds a repayment schedule with LoanCalcUtil by the method the radio button
 * selects, and fills the result views. It also stores the monthly rate, month count, principal and
 * method, which openDetail() forwards to DetailListActivity_. The dialog listeners receive this
 * fragment, and calculate() relies on selectedYearIndex, selectedRateIndex and annualRate being
 * set outside its own code.
 */
package com.gartetix.mmf.taxandloan;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gartetix.mmf.baseui.BaseV4Fragment;
import com.gartetix.mmf.pojo.Loan;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(0x7f03005d)
public class LoanFragmentOne extends BaseV4Fragment {

	private String emptyText = "";
	/**
	 * -1 means nothing picked yet: calculate() and showRateDialog() stop at -1, and the dialogs
	 * pass it as the checked item so no entry starts selected.
	 */
	int selectedRateIndex = -1;
	int selectedYearIndex = -1;

	/**
	 * Inputs of the last calculate() run. They stay zero until a calculation runs, and
	 * openDetail() treats any zero as no data.
	 */
	private double lastMonthlyRate;
	private int lastTermMonths;
	private int lastPrincipal;
	private boolean isEqualPrincipal;

	/**
	 * One name per stored Loan in list order, so a dialog index points at the same position in
	 * loans; left null when the stored list is null or empty.
	 */
	String[] rateOptions;
	String[] yearOptions;
	/**
	 * Screen size read in onCreate and used only to size the two dialogs.
	 */
	int screenWidth;
	int screenHeight;
	ArrayList<Loan> loans = new ArrayList<Loan>();
	@ViewById(0x7f0501a0)
	TextView yearText;
	@ViewById(0x7f0501a1)
	TextView rateText;
	@ViewById(0x7f0501a2)
	TextView rateValueText;
	@ViewById(0x7f05019f)
	EditText amountInput;
	@ViewById(0x7f05019d)
	RadioButton equalPayRadio;
	@ViewById(0x7f0501a5)
	TextView principalText;
	@ViewById(0x7f0501a8)
	TextView interestRateText;
	@ViewById(0x7f0501a7)
	TextView totalInterestText;
	@ViewById(0x7f0501a6)
	TextView totalPaymentText;
	@ViewById(0x7f0501a9)
	TextView firstPaymentText;
	int previousYearIndex = -1;

	/**
	 * Annual rate as a fraction, set by CommercialRateConfirmListener from the picked loan entry and term;
	 * calculate() divides it by 12.
	 */
	double annualRate ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Display currentDisplay = getActivity().getWindowManager().getDefaultDisplay();
		screenWidth = currentDisplay.getWidth();
		screenHeight = currentDisplay.getHeight();
		// Index i labels i+1 years and (i+1)*12 periods, so index 19 reads 20年(240期).
		yearOptions = new String[30];
		for (int i = 0; i < yearOptions.length; i++) {
			yearOptions[i] = String.valueOf((new StringBuilder()).append(i + 1).append("年(")
					.append(String.valueOf((i + 1) * 12)).append("期)"));
		}
		PrefsHelper ph = new PrefsHelper("TOOL_LILV", getActivity());
		String lilvString = ph.getString("TOOL_LILVString");

		Gson gson = new Gson();
		// The TypeToken subclass keeps the ArrayList<Loan> element type for Gson.
		Type listType = new LoanFragmentOneListType(this).getType();
		gson = new Gson();

		// Gson returns null for a null string, so the guard below then leaves rateOptions
		// unassigned.
		loans = gson.fromJson(lilvString, listType);
		if (loans != null && loans.size() > 0) {
			rateOptions = new String[loans.size()];
			for (int i = 0; i < loans.size(); i++) {
				rateOptions[i] = loans.get(i).getName();

			}
		}
	}

	/**
	 * Rounds half up to two places through a BigDecimal built from the double's exact binary
	 * value, e.g. 1.006 becomes 1.01.
	 */
	public static double roundToTwoDecimals(double value) {
		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bd.doubleValue();
	}

	@Click(0x7f0501a4)
	final void openDetail() {
		// A zero in any field means no calculation has stored a result, or the stored rate or
		// principal was zero; only a toast is shown then.
		if (lastMonthlyRate == 0 || lastTermMonths == 0 || lastPrincipal == 0) {
			showToast("请填写贷款数据");
			return;
		} else {
			
			Intent intent = new Intent();
			
			intent.putExtra("passYueLilv", lastMonthlyRate);
			intent.putExtra("passQiShu", lastTermMonths);
			intent.putExtra("passWanInt", lastPrincipal);
			intent.putExtra("passDengebenjin", isEqualPrincipal);
			intent.setClass(getActivity(), DetailListActivity_.class);
			// false marks a single loan; LoanFragmentThree sends true with its own keys for two
			// parts.
			intent.putExtra("flag", false);
			startActivity(intent);
		}
	}

	@Click(0x7f0501a3)
	final void calculate() {

		// The first failed check shows a toast and returns, leaving the stored values and result
		// views as they were.
		String wan = amountInput.getText().toString().trim();
		if ("".equals(wan)) {
			showToast("请输入贷款金额");
			return;
		} else {
			int wanInt = 0;
			try {
				// parseInt takes whole numbers only, so input like 12.5 lands in the catch; a
				// leading minus sign still parses.
				wanInt = Integer.parseInt(wan);
			} catch (Exception e) {
				e.printStackTrace();
				showToast("请输入合法的贷款金额");
				return;
			}
			// Input counts units of 10000, e.g. 50 becomes 500000; the product fits an int only
			// for inputs up to 214748.
			wanInt = wanInt * 10000;
			LogUtil.log("llll", "LoanFragmentOne  wanInt" + wanInt);
			if (selectedYearIndex == -1) {
				showToast("请选择贷款年数");
				return;
			} else {
				// 本次选择的年数
				int yearCurrent = selectedYearIndex + 1;
				// Index 19 means 20 years, so 240 monthly periods.
				int qishu = yearCurrent * 12;
				LogUtil.log("llll", "LoanFragmentOne  yearCurrent" + yearCurrent);
				LogUtil.log("llll", "LoanFragmentOne  qishu" + qishu);
				if (selectedRateIndex == -1) {
					showToast("请选择利率");
					return;
				} else {
					// 获取选择利率对应的年利率
					double lilvdouble = annualRate;
					
					LogUtil.log("llll", "LoanFragmentOne  lilvdouble" + lilvdouble);
					ArrayList<RepaymentPeriod> schedule;
					
					//判断是否等额本息
					if(equalPayRadio.isChecked()){
						LogUtil.log("llll", "等额本息");
						// The annual rate is split by twelve, e.g. 0.049 gives about 0.0040833 per
						// month; that monthly rate, the month count and the principal are kept for
						// openDetail().
						schedule = LoanCalcUtil.equalPaymentSchedule(wanInt, lilvdouble / 12d, qishu);
						this.lastMonthlyRate = lilvdouble / 12d;
						this.lastTermMonths = qishu;
						this.lastPrincipal = wanInt;
						// false when the radio is checked and true in the other branch;
						// openDetail() sends it as passDengebenjin.
						isEqualPrincipal=false;
					}else{
						LogUtil.log("llll", "等额本金");
						schedule = LoanCalcUtil.equalPrincipalSchedule(wanInt, lilvdouble / 12d, qishu);
						this.lastMonthlyRate = lilvdouble / 12d;
						this.lastTermMonths = qishu;
						this.lastPrincipal = wanInt;
						isEqualPrincipal=true;
						
					}
					// The rate shown is copied as text from rateValueText, not formatted from
					// annualRate; the first payment comes from the schedule's first entry.
					principalText.setText(String.valueOf(wanInt));
					interestRateText.setText(new StringBuilder(String.valueOf(rateValueText.getText()
							.toString().trim())).toString());
					totalInterestText.setText(new StringBuilder(String.valueOf(LoanCalcUtil
							.totalInterest(schedule))).toString());
					// Total payment is the principal plus the interest that LoanCalcUtil sums over
					// the schedule.
					totalPaymentText.setText(String.valueOf(wanInt + LoanCalcUtil.totalInterest(schedule)));
					firstPaymentText.setText(new StringBuilder(String.valueOf(schedule.get(0).getMonthlyPayment()))
							.toString());
				}
			}
		}
	}

	@Click(0x7f0501a1)
	final void showRateDialog() {
		// The rate dialog opens only after a term has been picked.
		if (selectedYearIndex == -1) {
			showToast("请选择贷款年数");
			return;
		} else {
			// Not cancelable, so only the two buttons close it; the window takes 7/8 of screen
			// width and 2/3 of height, e.g. 945 by 1280 on a 1080 by 1920 screen.
			new AlertDialog.Builder(getActivity(), 0x7f0b0090)
					.setCancelable(false)
					.setTitle("选择利率")
					.setIcon(0x7f0200b5)
					.setSingleChoiceItems(rateOptions, selectedRateIndex, new CommercialRateChoiceListener(this))
					.setPositiveButton("确定", new CommercialRateConfirmListener(this))
					.setNegativeButton("取消", new CommercialRateCancelListener(this)).show().getWindow()
					.setLayout(screenWidth * 7 / 8, screenHeight * 2 / 3);
		}
	}

	@Click(0x7f0501a0)
	final void showYearDialog() {
		// Same shape as the rate dialog, with the current term index checked.
		new AlertDialog.Builder(getActivity(),  0x7f0b0090)
				.setCancelable(false)
				.setTitle("选择年限")
				.setIcon(0x7f0200b5)
				.setSingleChoiceItems(yearOptions, selectedYearIndex, new CommercialYearChoiceListener(this))
				.setPositiveButton("确定", new CommercialYearConfirmListener(this))
				.setNegativeButton("取消", new CommercialYearCancelListener(this)).show().getWindow()
				.setLayout(screenWidth * 7 / 8, screenHeight * 2 / 3);
	}

}
