/*
 * Activity subclass that sets the activity_sub_pz layout, binds callButton and phoneText, attaches
 * the call and close listeners, and fills the page from the intent. onCreate registers this
 * activity on its own notifier for the super call and then sets the layout. Each setContentView
 * override notifies once the content exists, so onViewChanged runs after the views are in place.
 */
package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartetix.mmf.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubPzActivity_ extends SubPzActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registration goes to the current notifier, so this activity's notifier is swapped in
		// around the super call and the previous one is restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The layout is set after the swap, and the override below then fires notifyViewChanged on
		// this activity's own notifier.
		setContentView(R.layout.activity_sub_pz);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		callButton = ((ImageView) hasViews.findViewById(R.id.sub_pz_back_btn));
		phoneText = ((TextView) hasViews.findViewById(R.id.phone_bar));
		// Listeners are attached only to views found in the layout.
		if (callButton != null) {
			callButton.setOnClickListener(new SubPzActivityCallClickListener(this));
		}
		View view = hasViews.findViewById(R.id.close_bar);
		if (view != null) {
			view.setOnClickListener(new SubPzActivityCloseClickListener(this));
		}
		// the intent's "index" selects which service page is shown
		switch (getIntent().getIntExtra("index", 0)) {
		// Indexes 1 to 4 each set a button image and a label. A missing extra defaults to 0,
		// which, like any other value, keeps the layout's own image and text.
		case 1:
			callButton.setImageResource(R.drawable.pz_ld_btn);
			phoneText.setText("代办过户");
			break;
		case 2:
			callButton.setImageResource(R.drawable.pz_sq_btn);
			phoneText.setText("贷款申请");
			break;
		case 3:
			callButton.setImageResource(R.drawable.pz_fw_btn);
			phoneText.setText("签约服务");
			break;
		case 4:
			callButton.setImageResource(R.drawable.pz_z_btn);
			phoneText.setText("上门拍照");
			break;
		}
	}
}
