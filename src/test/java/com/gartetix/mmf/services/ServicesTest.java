/*
 * Checks the services hub PzActivity_ and one SubPzActivity_ page under Robolectric, without the
 * test server. Each click is followed at once by taking the next started intent off the shadow
 * activity, so each assertion sees only the launch that click caused.
 */
package com.gartetix.mmf.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.taxandloan.LoanActivity_;
import com.gartetix.mmf.ui.CustomActivity_;
import com.gartetix.mmf.ui.PzActivity_;
import com.gartetix.mmf.ui.SubPzActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Services hub and a service page with its hotline. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

	@Test
	public void hubOpensCustomRequestServicesAndLoanCalculator() {
		PzActivity_ hub = Robolectric.buildActivity(PzActivity_.class).setup().get();
		hub.findViewById(R.id.pz_to_custom).performClick();
		assertEquals(CustomActivity_.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
		// The four service buttons open the same page, told apart by an "index" extra of 1 to 4 in
		// button order.
		int[] services = { R.id.pz_sub1, R.id.pz_sub2, R.id.pz_sub3, R.id.pz_sub4 };
		for (int i = 0; i < services.length; i++) {
			hub.findViewById(services[i]).performClick();
			Intent sub = shadowOf(hub).getNextStartedActivity();
			assertEquals(SubPzActivity_.class.getName(), sub.getComponent().getClassName());
			assertEquals(i + 1, sub.getIntExtra("index", 0));
		}
		hub.findViewById(R.id.pz_to_loan).performClick();
		assertEquals(LoanActivity_.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
		hub.findViewById(R.id.back).performClick();
		assertTrue(hub.isFinishing());
	}

	@Test
	public void servicePageCallsTheHotline() {
		// Index 2 selects the 贷款申请 page.
		Intent intent = new Intent().putExtra("index", 2);
		SubPzActivity_ page = Robolectric.buildActivity(SubPzActivity_.class, intent).setup().get();
		assertEquals("贷款申请", ((TextView) page.findViewById(R.id.phone_bar)).getText().toString());
		// Despite its name, sub_pz_back_btn opens a dialog asking whether to place the call.
		page.findViewById(R.id.sub_pz_back_btn).performClick();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("确定拨打电话？", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the positive button's handler start the call intent before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The call goes to the number set in the tel: URI.
		assertEquals("tel:4000000000", call.getDataString());
		// close_bar is the control that finishes the page.
		page.findViewById(R.id.close_bar).performClick();
		assertTrue(page.isFinishing());
	}
}
