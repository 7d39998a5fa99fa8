package com.gartetix.mmf.ui;

import android.view.View;

final class HouseUploadedClickListener implements View.OnClickListener {
		private final HouseUploadedActivity_ activity;
		
		HouseUploadedClickListener(HouseUploadedActivity_ activity){
			this.activity = activity;
		}
		
		/**
		 * The back control on the generated uploaded-houses screen just leaves the screen.
		 */
		public void onClick(View v) {
			activity.back();
		}
		
	}
