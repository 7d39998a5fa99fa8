/*
 * Menu screen whose clicks each open another activity: the custom page, the loan page, or
 * SubPzActivity_ with an "index" extra of 1 to 4; the back icon closes it. The targets are the
 * underscore subclasses, which are the classes that set up the layout and bindings.
 */
package com.gartetix.mmf.ui;

import android.content.Intent;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.taxandloan.LoanActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_pz)
public class PzActivity extends BaseTitleActivity {
    
    @Click(R.id.back_iv)
    final void goBack() {
        finish();
    }
    
    @Click(R.id.pz_to_custom)
    final void openCustom() {
        // An explicit class target, so the intent goes straight to that activity in this app.
        Intent intent = new Intent();
        intent.setClass(context, CustomActivity_.class);
        startActivity(intent);
    }
    
    @Click(R.id.pz_sub1)
    final void openSubPzIndex1() {
        Intent intent = new Intent();
        // The four sub openers are identical apart from this value: pz_sub1 sends 1, and pz_sub4
        // sends 4.
        intent.putExtra("index", 1);
        intent.setClass(context, SubPzActivity_.class);
        startActivity(intent);
    }
    
    @Click(R.id.pz_sub2)
    final void openSubPzIndex2() {
        Intent intent = new Intent();
        intent.putExtra("index", 2);
        intent.setClass(context, SubPzActivity_.class);
        startActivity(intent);
    }
    
    @Click(R.id.pz_sub3)
    final void openSubPzIndex3() {
        Intent intent = new Intent();
        intent.putExtra("index", 3);
        intent.setClass(context, SubPzActivity_.class);
        startActivity(intent);
    }
    
    @Click(R.id.pz_sub4)
    final void openSubPzIndex4() {
        Intent intent = new Intent();
        intent.putExtra("index", 4);
        intent.setClass(context, SubPzActivity_.class);
        startActivity(intent);
    }
    
    @Click(R.id.pz_to_loan)
    final void openLoan() {
        Intent intent = new Intent();
        intent.setClass(context, LoanActivity_.class);
        startActivity(intent);
    }
    
    @Click(R.id.pz_extra)
    static void onExtraClick() {
        
    }
}
