/*
 * Shows the about_us layout under a title bar and closes the activity when the back view is
 * clicked.
 */
package com.gartetix.mmf.ui;

import android.widget.RelativeLayout;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.about_us)
public class AboutUs extends BaseTitleActivity {

	@ViewById(R.id.back)
	RelativeLayout backLayout;

	@Click(R.id.back)
	final void onBackClicked() {
		this.finish();
	}
}
