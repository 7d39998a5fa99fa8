/*
 * Shows three price texts, filled in by the generated GhActivity_, with a button that replaces
 * this screen by the house screen and a back area that closes it.
 */
package com.gartetix.mmf.ui;

import android.content.Intent;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.gh_main)
public class GhActivity extends BaseTitleActivity {
	
	@ViewById(R.id.first_price)
	TextView firstPriceText;	
	@ViewById(R.id.second_price)
	TextView secondPriceText;
	@ViewById(R.id.third_price)
	TextView thirdPriceText;
	
	
	@Click(R.id.gh_nav_btn)
	final void openHouseActivity(){
		
		Intent intent = new Intent();
		intent.setClass(context, HouseActivity_.class);
		startActivity(intent);
		// Finishing here means Back from the house screen skips this one.
		finish();
	}
	
	@Click(R.id.back_layout)
	final void onBackClick(){
		
		GhActivity.this.finish();
	}
	

}
