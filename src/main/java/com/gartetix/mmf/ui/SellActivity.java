/*
 * Hosts the selling screen. onCreate keeps the fragment manager after the parent setup, and the
 * subclass's view callback places the fragment and stores it in the fragment field.
 */
package com.gartetix.mmf.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseFragmentActivity;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_sell)
public class SellActivity extends BaseFragmentActivity {
	Fragment fragment;
    FragmentManager fragmentManager;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getFragmentManager();
	}

	@Override
	protected final void initPage() {
		
	}
}
