/*
 * Click listener that passes every click on to back() on the HouseSeenActivity_ it was built with.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class HouseSeenBackClickListener implements View.OnClickListener {
		
		private final HouseSeenActivity_ activity;
		
		HouseSeenBackClickListener(HouseSeenActivity_ activity){
			this.activity = activity;
		}
		
		public void onClick(View v) {
			activity.back();
		}
		
	}
