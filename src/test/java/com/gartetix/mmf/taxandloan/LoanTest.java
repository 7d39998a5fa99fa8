/*
 * Robolectric tests for the loan calculator. setUp writes the store's rate tables into TOOL_LILV
 * as Gson JSON before building LoanActivity_, as the app would at start. page() moves the pager to
 * a tab and returns that fragment's view, and fill and pick drive the amount field and the term
 * and rate dialogs the way a user does. Each expected figure is worked out in the comment beside
 * its assertion.
 */
package com.gartetix.mmf.taxandloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.ServerTestBase;
import com.gartetix.mmf.util.PrefsHelper;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Loan calculators: LoanActivity_ with its three tabs, DetailListActivity_ for the schedule. */
public class LoanTest extends ServerTestBase {

	LoanActivity_ loan;

	@Before
	public void setUp() {
		// The rates the app caches at start from tool_lilv (ToolLilvCallback).
		new PrefsHelper("TOOL_LILV", RuntimeEnvironment.getApplication())
				.putString("TOOL_LILVString", new Gson().toJson(server.store.loans));
		// The prefs are written before the activity is built, so the screen finds its rates when
		// it is created.
		loan = Robolectric.buildActivity(LoanActivity_.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	View page(int tab) {
		// Tab 0 is commercial, 1 provident fund and 2 combined. Idling lets the fragment's view
		// exist before it is returned.
		loan.viewPager.setCurrentItem(tab);
		shadowOf(Looper.getMainLooper()).idle();
		Fragment f = tab == 0 ? loan.commercialFragment : tab == 1 ? loan.providentFragment : loan.combinedFragment;
		return f.getView();
	}

	static void pick(View clicked, int item) {
		// Opens the field's choice dialog, selects the entry at index item, then presses the
		// positive button and idles so the choice is applied.
		clicked.performClick();
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		shadowOf(d).clickOnItem(item);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** Amount (万), term index (years - 1), first rate table, then 计算. */
	static void fill(View page, int amountId, String amount, int year) {
		((EditText) page.findViewById(amountId)).setText(amount);
		// year is a 0-based index, so 19 picks 20 years (240 months).
		pick(page.findViewById(R.id.year_Input_layout), year);
		pick(page.findViewById(R.id.rate_Input_layout), 0);
	}

	@Test
	public void commercialLoanEqualPayment() {
		View p = page(0);
		// The amount is in 万, so "100" is 1,000,000 yuan.
		fill(p, R.id.loan_amount_input, "100", 19);
		assertEquals("20年(240期)", text(p, R.id.year_Input_layout));
		assertEquals("4.9", text(p, R.id.loan_rate_value));
		p.findViewById(R.id.calculate_btn).performClick();
		// 1,000,000 yuan over 240 months at 4.9 %: 6544.44 a month, about 570,666 interest in all.
		assertEquals("1000000", text(p, R.id.loan_principal_text));
		assertEquals("6544.44", text(p, R.id.loan_first_payment));
		int interest = Integer.parseInt(text(p, R.id.loan_total_interest));
		// A 300-yuan tolerance allows for rounding in the displayed interest.
		assertTrue(String.valueOf(interest), Math.abs(interest - 570666) < 300);
		// Total payment must equal the principal plus the displayed interest, compared as strings.
		assertEquals(String.valueOf(1000000 + interest), text(p, R.id.loan_total_payment));
	}

	@Test
	public void providentFundLoanEqualPrincipal() {
		View p = page(1);
		// Index 9 is 10 years, 120 months. The second button of the radio group holding
		// loan_equal_pay_radio then switches to equal principal.
		fill(p, R.id.loan_amount_input, "50", 9);
		((RadioGroup) p.findViewById(R.id.loan_equal_pay_radio).getParent()).getChildAt(1).performClick();
		p.findViewById(R.id.calculate_btn).performClick();
		// Provident fund over 5 years: 3.25 %. First month 500000/120 + 500000 * 0.0325 / 12 = 4167 + 1354.
		assertEquals("3.25", text(p, R.id.loan_rate_value));
		// 4166.67 + 1354.17 = 5520.83, which the screen shows as the whole number 5521.0.
		assertEquals("5521.0", text(p, R.id.loan_first_payment));
		// Interest falls with the balance: 1354 + 1343 + ... about 81,927 in all.
		int interest = Integer.parseInt(text(p, R.id.loan_total_interest));
		// Interest falls with the balance, so the total is checked within 100 yuan.
		assertTrue(String.valueOf(interest), Math.abs(interest - 81927) < 100);
	}

	@Test
	public void combinedLoan() {
		View p = page(2);
		((EditText) p.findViewById(R.id.loan_provident_amount)).setText("30");
		// 确定 with no rate table picked leaves the rate to choose.
		pick(p.findViewById(R.id.year_Input_layout), 19);
		p.findViewById(R.id.rate_Input_layout).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("请选择...", text(p, R.id.rate_Input_layout));
		// The commercial amount, the same 20-year term and the first rate table fill the
		// commercial part, and the provident rate appears alongside it.
		fill(p, R.id.loan_commercial_amount, "70", 19);
		assertEquals("4.9", text(p, R.id.loan_commercial_rate_value));
		assertEquals("3.25", text(p, R.id.loan_provident_rate_value));
		p.findViewById(R.id.calculate_btn).performClick();
		// 700,000 at 4.9 % (4581.11 a month) plus 300,000 at 3.25 % (1701.59 a month) over 20 years.
		assertEquals("1000000", text(p, R.id.loan_principal_text));
		// 4581.11 + 1701.59 = 6282.70, compared within 0.001.
		assertEquals(6282.70, Double.parseDouble(text(p, R.id.loan_first_payment)), 0.001);
		assertEquals("4.9", text(p, R.id.loan_commercial_rate_display));
		assertEquals("3.25", text(p, R.id.loan_provident_rate_display));
	}

	@Test
	public void repaymentScheduleAndBack() {
		View p = page(0);
		fill(p, R.id.loan_amount_input, "100", 19);
		p.findViewById(R.id.calculate_btn).performClick();
		p.findViewById(R.id.detail_btn).performClick();
		Intent next = shadowOf(loan).getNextStartedActivity();
		assertEquals(DetailListActivity_.class.getName(), next.getComponent().getClassName());

		DetailListActivity_ detail = Robolectric.buildActivity(DetailListActivity_.class, next).setup().get();
		// The labels keep their exact spacing, and the monthly figure shows as the whole number
		// 6544.
		assertEquals("贷款总额    1000000  元", ((TextView) detail.findViewById(R.id.detail_total_text)).getText());
		assertEquals("贷款月数    240  月", ((TextView) detail.findViewById(R.id.detail_months_text)).getText());
		assertEquals("月均还款    6544  元", ((TextView) detail.findViewById(R.id.detail_monthly_text)).getText());
		ListView list = (ListView) detail.findViewById(R.id.detail_list_view);
		// One row per month, 240 in all.
		assertEquals(240, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		// 第1期: 6544 paid, of which 4083 interest (1,000,000 * 4.9 % / 12) and 2461 principal.
		assertEquals("第1期", text(first, R.id.tv_tax_repayment_month));
		assertEquals("6544", text(first, R.id.tv_tax_repayment_period));
		// tv_tax_repayment_pricipal shows the interest part: 1,000,000 × 0.049 / 12 = 4083.
		// tv_tax_repayment_rate shows the principal part: 6544 − 4083 = 2461.
		assertEquals("4083", text(first, R.id.tv_tax_repayment_pricipal));
		assertEquals("2461", text(first, R.id.tv_tax_repayment_rate));

		// back finishes the schedule screen and then the calculator.
		detail.findViewById(R.id.back).performClick();
		assertTrue(detail.isFinishing());
		loan.findViewById(R.id.back).performClick();
		assertTrue(loan.isFinishing());
	}

	@Test
	public void emptyAmountIsRefused() {
		View p = page(0);
		// A term is chosen but no amount. Calculating shows a toast and leaves the principal
		// empty, and asking for details shows a different toast.
		pick(p.findViewById(R.id.year_Input_layout), 19);
		p.findViewById(R.id.calculate_btn).performClick();
		assertEquals("请输入贷款金额", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(p, R.id.loan_principal_text));
		p.findViewById(R.id.detail_btn).performClick();
		assertEquals("请填写贷款数据", ShadowToast.getTextOfLatestToast());
	}
}
