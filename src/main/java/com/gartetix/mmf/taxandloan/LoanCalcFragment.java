/*
 * Loan calculator screen: the user picks a term from 30 yearly choices and a rate from the names
 * of Loan records stored as JSON in shared preferences, and enters an amount in units of ten
 * thousand. calculate() then builds an equal-payment or equal-principal schedule through
 * LoanCalcUtil and shows the principal, the rate text, the total interest, the total payment and
 * the first payment. The last computed monthly rate, period count, principal and method stay in
 * fields so openDetail() can pass them to the detail activity. Selection indexes start at -1,
 * meaning nothing chosen, and each dialog hands this fragment to its listener objects.
 */
package com.gartetix.mmf.taxandloan;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseV4Fragment;
import com.gartetix.mmf.pojo.Loan;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_loan_calc)
public class LoanCalcFragment extends BaseV4Fragment {
	/**
	 * Labels for the choice dialogs; rateLabels stays null when no stored rates were read in
	 * onCreate.
	 */
	String[] yearLabels;
	String[] rateLabels;

	@ViewById(R.id.year_Input_layout) TextView yearText;
	@ViewById(R.id.loan_amount_input) EditText amountInput;
	@ViewById(R.id.loan_total_payment) TextView totalPaymentText;
	@ViewById(R.id.loan_total_interest) TextView totalInterestText;
	@ViewById(R.id.loan_principal_text) TextView loanAmountText;
	@ViewById(R.id.rate_Input_layout) TextView rateText;
	@ViewById(R.id.loan_rate_value) TextView rateValueText;
	@ViewById(R.id.loan_equal_pay_radio) RadioButton annuityRadio;
	@ViewById(R.id.loan_interest_rate) TextView rateResultText;
	@ViewById(R.id.loan_first_payment) TextView firstPaymentText;

	private String emptyText = "";

	/**
	 * Screen size read in onCreate, used only to size the two choice dialogs.
	 */
	int screenWidth;
	int screenHeight;
	/**
	 * -1 means not chosen: calculate() stops while yearIndex or rateIndex is -1, and
	 * showRateDialog() while yearIndex is -1. Year index i stands for i+1 years.
	 */
	int yearIndex = -1;
	int lastYearIndex = -1;
	int rateIndex = -1;
	/**
	 * Annual rate read by calculate() and divided by 12 there; nothing in this class assigns it.
	 */
	double annualRate;
	ArrayList<Loan> loanRates = new ArrayList<>();

	/**
	 * Inputs of the last finished calculation, read by openDetail(); they stay 0 until calculate()
	 * reaches a result.
	 */
	private int periods;
	private int principal;
	private double monthlyRate;
	private boolean equalPrincipal;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		yearLabels = new String[30];
		for (int i = 0; i < yearLabels.length; i++) {
			// Index i labels i+1 years and (i+1)*12 monthly periods, e.g. index 19 is 20 years and
			// 240 periods.
			yearLabels[i] = ((i + 1) + "年(") + ((i + 1) * 12) + "期)";
		}

		// 读取SharedPrefers中存储的利率信息:
		String lilv = new PrefsHelper("TOOL_LILV", getActivity())
				.getString("TOOL_LILVString");
		Gson gson = new Gson();
		Type type = new TypeToken<ArrayList<Loan>>() {
		}.getType();
		// Gson returns null for a null or empty string, so loanRates can become null here,
		// replacing the empty list it started with.
		loanRates = gson.fromJson(lilv, type);

		if (loanRates != null && loanRates.size() > 0) {
			rateLabels = new String[loanRates.size()];
			for (int i = 0; i < loanRates.size(); i++) {
				rateLabels[i] = loanRates.get(i).getName();
			}
		}
	}

	/**
	 * Rounds half up to two decimals on the exact binary value of the double, e.g. 3.14159 gives
	 * 3.14.
	 */
	public static double roundTo2(double valueD) {
		BigDecimal bigDecimal = new BigDecimal(valueD);
		BigDecimal roundOff = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
		return roundOff.doubleValue();
	}

	@Click(R.id.calculate_btn)
	final void calculate() {
		String amount = amountInput.getText().toString().trim();
		if ("".equals(amount)) {
			showToast("请输入贷款金额");
		} else {
			int wanInt = 0;
			try {
				// Non-integer text such as 12.5 throws here, and the method ends after a toast.
				wanInt = Integer.parseInt(amount);
			} catch (Exception e) {
				e.printStackTrace();
				showToast("请输入合法的贷款金额");
				return;
			}
			
			// The input is in units of ten thousand, so 50 becomes 500000; inputs above 214748
			// overflow int and wrap.
			wanInt = wanInt * 10000;

			LogUtil.log("llll", "LoanFragmentOne" + "  wanInt" + wanInt);
			
			if (yearIndex == -1) {
				showToast("请选择贷款年数");
			} else {
				// yearIndex 19 gives 20 years and 240 periods.
				int yearCurrent = yearIndex + 1;
				int qishu = yearCurrent * 12;

				LogUtil.log("llll", "LoanFragmentOne" + "  yearCurrent"
						+ yearCurrent);
				LogUtil.log("llll", "LoanFragmentOne" + "  qishu" + qishu);

				if (rateIndex == -1) {
					showToast("请选择利率");
				} else {
                    ArrayList<RepaymentPeriod> schedule = null;
					double lilvdouble = this.annualRate;
					LogUtil.log("llll", "LoanFragmentOne" + "  lilvdouble"
							+ lilvdouble);
					// The monthly rate is the annual rate over 12; both schedule builders take
					// this monthly value.
					double yueLilv = lilvdouble / 12;

					// Checked radio means equal payment, otherwise equal principal; both branches
					// save the same inputs for openDetail(), differing only in the method flag.
					if (annuityRadio.isChecked()) {
						LogUtil.log("llll", "等额本息");
						schedule = LoanCalcUtil.equalPaymentSchedule(wanInt,
								yueLilv, qishu);
						this.monthlyRate = yueLilv;
						this.periods = qishu;
						this.principal = wanInt;
						equalPrincipal = false;
					} else {
						LogUtil.log("llll", "等额本金");
						schedule = LoanCalcUtil.equalPrincipalSchedule(wanInt,
								yueLilv, qishu);
						this.monthlyRate = yueLilv;
						this.periods = qishu;
						this.principal = wanInt;
						equalPrincipal = true;
					}

					loanAmountText.setText(String.valueOf(wanInt));
					String rateValue = rateValueText.getText().toString().trim();
					// The shown rate is copied from the rate text view, not computed from
					// annualRate.
					rateResultText.setText(rateValue + emptyText);
					
					int totalInterestInt = LoanCalcUtil.totalInterest(schedule);
					totalInterestText.setText(totalInterestInt + emptyText);
					
					// Total payment is the principal plus the summed interest of the schedule.
					totalPaymentText.setText(String.valueOf(wanInt + LoanCalcUtil.totalInterest(schedule)));
					// The term is at least 12 periods, so the schedule always has a first entry;
					// with equal principal it is the largest payment.
					double firstPayment = schedule.get(0).getMonthlyPayment();
					firstPaymentText.setText(firstPayment + emptyText);
				}
			}
		}
	}

	@Click(R.id.detail_btn)
	final void openDetail() {
		// Blocks the detail view until a calculation has stored its inputs; a zero monthly rate
		// also blocks it.
		if (this.periods == 0 || this.principal == 0 || this.monthlyRate == 0.0) {
			showToast("请填写贷款数据");
			return;
		} else {
			Intent intent = new Intent();
			intent.putExtra("passYueLilv", this.monthlyRate); // 月利率
			intent.putExtra("passQiShu", this.periods); // 期数
			intent.putExtra("passWanInt", this.principal); // 本金(元)
			intent.putExtra("passDengebenjin", this.equalPrincipal);
			intent.setClass(getActivity(), DetailListActivity_.class);
			intent.putExtra("flag", false);
			startActivity(intent);
		}
	}

	@Click(R.id.year_Input_layout)
	final void showYearDialog() {
		// The dialog is not cancelable, so it closes through its buttons; its window is then sized
		// to 7/8 of the screen width and 2/3 of the height.
		new AlertDialog.Builder(this.getActivity(),
				R.style.ChoiceDialogTheme)
				.setCancelable(false).setTitle("选择年限")
				.setIcon(R.drawable.ic_dialog_map)
				.setSingleChoiceItems(yearLabels, yearIndex, new ProvidentYearChoiceListener(this))
				.setPositiveButton("确定", new ProvidentYearConfirmListener(this))
				.setNegativeButton("取消", new ProvidentYearCancelListener(this))
				.show()
				.getWindow()
				.setLayout(screenWidth * 7 / 8, screenHeight * 2 / 3);
	}

	@Click(R.id.rate_Input_layout)
	final void showRateDialog() {
		// A rate can be chosen only after a term has been chosen.
		if (yearIndex == -1) {
			showToast("请选择贷款年数");
		} else {
			new AlertDialog.Builder(getActivity(),
					R.style.ChoiceDialogTheme)
					.setCancelable(false).setTitle("选择利率")
					.setIcon(R.drawable.ic_dialog_map)
					.setSingleChoiceItems(rateLabels, rateIndex, new ProvidentRateChoiceListener(this))
					.setPositiveButton("确定", new ProvidentRateConfirmListener(this))
					.setNegativeButton("取消", new ProvidentRateCancelListener(this))
					.show().getWindow()
					.setLayout(screenWidth * 7 / 8, screenHeight * 2 / 3);
		}
	}
}
