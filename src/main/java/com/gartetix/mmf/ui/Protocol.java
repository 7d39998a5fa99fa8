/*
 * Activity on the activity_protocol layout whose state view, back area, web view and title view
 * are bound by id through annotations; a click on the back view finishes the activity.
 */
package com.gartetix.mmf.ui;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.view.MultiStateView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 网页界面: 显示 intent 中 url 指向的页面, 标题为 title
 */
@EActivity(R.layout.activity_protocol)
public class Protocol extends BaseTitleActivity {

	@ViewById(R.id.stateView)
	MultiStateView stateView;

	@ViewById(R.id.back)
	RelativeLayout backLayout;

	@ViewById(R.id.web_view)
	WebView webView;

	@ViewById(R.id.title_view)
	TextView titleView;

	@Click(R.id.back)
	final void back() {
		// Finishing removes this activity, so the one below it in the task is shown again.
		finish();
	}
}
