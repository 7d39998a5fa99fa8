/*
 * Hosts a house screen whose layout holds a frame for a fragment; onCreate only caches the
 * fragment manager, and the subclass places the fragment once the content view exists.
 */
package com.gartetix.mmf.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseFragmentActivity;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.a_house)
public class HouseActivity extends BaseFragmentActivity {

	FragmentManager fragmentManager;
	/**
	 * Assigned by the subclass each time it puts a new house fragment into the frame.
	 */
	Fragment fragment;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentManager = getFragmentManager();
	}
	
	@Override
	protected final void initPage() {
	}
}
