/*
 * Fragment for a combined loan with a provident part and a commercial part that share one term.
 * onCreate prepares the same thirty term labels and reads the stored Loan list into rate names,
 * and dialogs then set the term and rate indexes. calculate() checks the provident amount, the
 * commercial amount, the term and the rate choice in that order. It then builds one schedule per
 * part by the method the radio button selects and shows summed principal, interest and total
 * payment plus one combined monthly figure. It keeps both monthly rates, both principals, the
 * month count and the method for openDetail(), which sends them to DetailListActivity_ with flag
 * true.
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

@EFragment(0x7f03005e)
public class LoanFragmentThree extends BaseV4Fragment {

	/**
	 * Annual rates as fractions, read when the calculate button is pressed; each part divides its
	 * own rate by 12.
	 */
	double providentRate;
	double commercialRate;
	// 手机屏幕宽高数据
	int screenWidth;
	int screenHeight;
	// 选择利率字符串数组，选择年限字符串数组
	String[] rateOptions;
	String[] yearOptions;

	private String emptyText = "";
	// 选择利率选项，选择年限选项
	int selectedRateIndex = -1;
	int selectedYearIndex = -1;
	ArrayList<Loan> loans = new ArrayList<Loan>();
	@ViewById(0x7f0501a0)
	TextView yearText;
	@ViewById(0x7f0501a1)
	TextView rateText;
	@ViewById(0x7f0501ac)
	TextView commercialRateValueText;
	@ViewById(0x7f0501ad)
	TextView providentRateValueText;
	@ViewById(0x7f0501aa)
	EditText providentAmountInput;
	@ViewById(0x7f0501ab)
	EditText commercialAmountInput;
	@ViewById(0x7f05019d)
	RadioButton equalPayRadio;
	@ViewById(0x7f0501a5)
	TextView totalPrincipalText;
	@ViewById(0x7f0501a6)
	TextView totalPaymentText;
	@ViewById(0x7f0501ae)
	TextView providentRateDisplayText;
	@ViewById(0x7f0501af)
	TextView commercialRateDisplayText;
	@ViewById(0x7f0501a7)
	TextView totalInterestText;
	@ViewById(0x7f0501a9)
	TextView monthlyPaymentText;

	/**
	 * Used only for the combined monthly figure in the equal-principal branch; rounds half up on
	 * the double's exact binary value.
	 */
	public static double roundToTwoDecimals(double value) {
		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bd.doubleValue();
	}

	/**
	 * Written by calculate() for openDetail(); they stay zero until a calculation runs.
	 */
	private double commercialMonthlyRate;
	private double providentMonthlyRate;
	private int termMonths;
	private int commercialPrincipal;
	private int providentPrincipal;
	private boolean isEqualPrincipal;
	int previousYearIndex = -1;

	@Click(0x7f0501a3)
	final void calculate() {

		// Each failed check shows a toast and returns before any stored value or result view
		// changes.
		String providentWan = providentAmountInput.getText().toString().trim();
		if ("".equals(providentWan)) {
			showToast("请输入公积金贷款金额");
			return;
		} else {
			int providentwanInt = 0;
			try {
				// parseInt takes whole numbers only, so decimals fall into the catch.
				providentwanInt = Integer.parseInt(providentWan);
			} catch (Exception e) {
				e.printStackTrace();
				showToast("请输入合法的贷款金额");
				return;
			}
			// The provident amount is fully checked before the commercial field is read; both are
			// multiplied by 10000 and fit an int only for inputs up to 214748.
			providentwanInt = providentwanInt * 10000;
			LogUtil.log("llll", "LoanFragmentOne  gongjijinwanInt" + providentwanInt);

			String commercialWan = commercialAmountInput.getText().toString().trim();
			if ("".equals(commercialWan)) {
				showToast("请输入商业贷款金额");
				return;
			} else {
				int commercialwanInt = 0;
				try {
					commercialwanInt = Integer.parseInt(commercialWan);
				} catch (Exception e) {
					e.printStackTrace();
					showToast("请输入合法的贷款金额");
					return;
				}
				commercialwanInt = commercialwanInt * 10000;
				LogUtil.log("llll", "LoanFragmentOne  shangdaiwanInt" + commercialwanInt);

				if (selectedYearIndex == -1) {
					showToast("请选择贷款年数");
					return;
				} else {
					// 本次选择的年数
					int yearCurrent = selectedYearIndex + 1;
					// Both parts use this period count, e.g. 240 for index 19.
					int qishu = yearCurrent * 12;
					LogUtil.log("llll", "LoanFragmentThree  yearCurrent" + yearCurrent);
					LogUtil.log("llll", "LoanFragmentThree  qishu" + qishu);
					if (selectedRateIndex == -1) {
						showToast("请选择利率");
						return;
					} else {
						// 获取选择利率对应的年利率
						double providentRate;
						// These locals shadow the fields of the same name and hold the rates as
						// they are when the button is pressed.
						providentRate = this.providentRate;
						double commercialRate;
						commercialRate = this.commercialRate;
						LogUtil.log("llll", "LoanFragmentThree  gongjijindouble" + providentRate);
						LogUtil.log("llll", "LoanFragmentThree  sdlilvdouble" + commercialRate);
						ArrayList<RepaymentPeriod> commercialSchedule;
						ArrayList<RepaymentPeriod> providentSchedule;
						// 判断是否等额本息
						if (equalPayRadio.isChecked()) {
							LogUtil.log("llll", "等额本息");
							// Each part gets its own principal and monthly rate but the same
							// number of periods.
							commercialSchedule = LoanCalcUtil.equalPaymentSchedule(commercialwanInt, commercialRate / 12d, qishu);
							providentSchedule = LoanCalcUtil.equalPaymentSchedule(providentwanInt, providentRate / 12d, qishu);
							this.commercialMonthlyRate = commercialRate / 12d;
							this.providentMonthlyRate = providentRate / 12d;
							this.termMonths = qishu;
							this.commercialPrincipal = commercialwanInt;
							this.providentPrincipal = providentwanInt;
							// false when the radio is checked and true in the other branch;
							// openDetail() sends it as passDengebenjin.
							isEqualPrincipal = false;
							// The monthly figure here is the sum of the two first-period payments.
							monthlyPaymentText.setText(String.valueOf(commercialSchedule.get(0).getMonthlyPayment() + providentSchedule.get(0).getMonthlyPayment()));

						} else {
							LogUtil.log("llll", "等额本金");
							commercialSchedule = LoanCalcUtil.equalPrincipalSchedule(commercialwanInt, commercialRate / 12d, qishu);
							providentSchedule = LoanCalcUtil.equalPrincipalSchedule(providentwanInt, providentRate / 12d, qishu);
							this.commercialMonthlyRate = commercialRate / 12d;
							this.providentMonthlyRate = providentRate / 12d;
							this.termMonths = qishu;
							this.commercialPrincipal = commercialwanInt;
							this.providentPrincipal = providentwanInt;
							isEqualPrincipal = true;
							// For equal principal, the monthly payments of both parts are added
							// up and spread evenly over the term.
							double totalPayment = 0;
							for (RepaymentPeriod period : commercialSchedule) {
								totalPayment += period.getMonthlyPayment();
							}
							for (RepaymentPeriod period : providentSchedule) {
								totalPayment += period.getMonthlyPayment();
							}
							// Rounded to cents, e.g. 1249757 over 240 shows 5207.32.
							monthlyPaymentText.setText(String.valueOf(roundToTwoDecimals(totalPayment / qishu)));

						}
						// Principal adds both int amounts; interest adds
						// LoanCalcUtil.totalInterest of each schedule, and total payment adds both
						// principals on top.
						totalPrincipalText.setText(String.valueOf(commercialwanInt + providentwanInt));
						totalPaymentText.setText(String.valueOf(LoanCalcUtil.totalInterest(providentSchedule) + LoanCalcUtil.totalInterest(commercialSchedule)
								+ commercialwanInt + providentwanInt));
						totalInterestText.setText(String.valueOf(LoanCalcUtil.totalInterest(providentSchedule) + LoanCalcUtil.totalInterest(commercialSchedule)));
						// The rate fields copy the displayed rate texts, not the numbers used
						// above.
						providentRateDisplayText.setText(providentRateValueText.getText().toString().trim());
						commercialRateDisplayText.setText(commercialRateValueText.getText().toString().trim());
					}
				}
			}
		}
	}

	@Click(0x7f0501a4)
	final void openDetail() {
		// All three must be nonzero, so a combined loan with either part entered as 0 cannot open
		// details even after a calculation.
		if (termMonths == 0 || commercialPrincipal == 0 || providentPrincipal == 0) {
			showToast("请填写贷款数据");
			return;
		} else {
			Intent intent = new Intent();
			intent.setClass(getActivity(), DetailListActivity_.class);
			// Each part sends its own rate and principal extra, while passQiShu and
			// passDengebenjin use the same keys as LoanFragmentOne; flag true marks the two-part
			// case.
			intent.putExtra("passsdYueLilv", commercialMonthlyRate);
			intent.putExtra("passgjjYueLilv", providentMonthlyRate);
			intent.putExtra("passQiShu", termMonths);
			intent.putExtra("passsdWanInt", commercialPrincipal);
			intent.putExtra("passgjjWanInt", providentPrincipal);
			intent.putExtra("passDengebenjin", isEqualPrincipal);
			intent.putExtra("flag", true);
			startActivity(intent);
		}
	}

	@Click(0x7f0501a1)
	final void showRateDialog() {
		// The rate dialog opens only after a term has been picked.
		if (selectedYearIndex == -1) {
			showToast("请选择贷款年数");
			return;
		} else {
			// Not cancelable; the window takes 7/8 of screen width and 2/3 of height, the same
			// shape as the term dialog.
			new AlertDialog.Builder(getActivity(), 0x7f0b0090).setCancelable(false).setTitle("选择利率").setIcon(0x7f0200b5)
					.setSingleChoiceItems(rateOptions, selectedRateIndex, new CombinedRateChoiceListener(this))
					.setPositiveButton("确定", new CombinedRateConfirmListener(this)).setNegativeButton("取消", new CombinedRateCancelListener(this)).show().getWindow()
					.setLayout(screenWidth * 7 / 8, screenHeight * 2 / 3);
		}
	}

	@Click(0x7f0501a0)
	final void showYearDialog() {
		// The current term index is checked, or none at -1.
		new AlertDialog.Builder(getActivity(), 0x7f0b0090).setCancelable(false).setTitle("选择年限").setIcon(0x7f0200b5)
				.setSingleChoiceItems(yearOptions, selectedYearIndex, new CombinedYearChoiceListener(this)).setPositiveButton("确定", new CombinedYearConfirmListener(this))
				.setNegativeButton("取消", new CombinedYearCancelListener(this)).show().getWindow().setLayout(screenWidth * 7 / 8, screenHeight * 2 / 3);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Screen size is read once and used only to size the dialogs.
		Display currentDisplay = getActivity().getWindowManager().getDefaultDisplay();
		screenWidth = currentDisplay.getWidth();
		screenHeight = currentDisplay.getHeight();
		// Index i labels i+1 years and (i+1)*12 periods, e.g. index 0 reads 1年(12期).
		yearOptions = new String[30];
		for (int i = 0; i < yearOptions.length; i++) {
			yearOptions[i] = String.valueOf((new StringBuilder()).append(i + 1).append("年(").append(String.valueOf((i + 1) * 12)).append("期)"));
		}
		PrefsHelper ph = new PrefsHelper("TOOL_LILV", getActivity());
		String lilvString = ph.getString("TOOL_LILVString");

		Gson gson = new Gson();
		// The TypeToken subclass keeps the ArrayList<Loan> element type for Gson.
		Type listType = new LoanFragmentThreeListType(this).getType();
		gson = new Gson();

		// A null stored string gives null here, and rateOptions then stays unassigned.
		loans = gson.fromJson(lilvString, listType);
		if (loans != null && loans.size() > 0) {
			rateOptions = new String[loans.size()];
			// Names keep list order, so a picked index matches the same entry in loans.
			for (int i = 0; i < loans.size(); i++) {
				rateOptions[i] = loans.get(i).getName();

			}
		}
	}
}
