/*
 * Click listener that passes every click on to back() on the HouseUploadedActivity_ it was built
 * with.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class HouseUploadedBackClickListener implements View.OnClickListener {
		private final HouseUploadedActivity_ activity;
		
		HouseUploadedBackClickListener(HouseUploadedActivity_ activity){
			this.activity = activity;
		}
		
		public void onClick(View v) {
			activity.back();
		}
		
	}
