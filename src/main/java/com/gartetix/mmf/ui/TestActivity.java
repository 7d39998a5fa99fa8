/*
 * Title activity whose activity_test layout holds a MultiStateView; the generated subclass binds
 * it into stateView.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.view.MultiStateView;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_test)
public class TestActivity extends BaseTitleActivity{

	@ViewById(R.id.stateView)
	MultiStateView stateView;
	
}
