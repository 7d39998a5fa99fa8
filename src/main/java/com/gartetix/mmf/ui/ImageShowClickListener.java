/*
 * Click listener whose onClick leaves the activity and the clicked view unchanged.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class ImageShowClickListener implements View.OnClickListener {
		final ImageShowActivity activity;
		
		ImageShowClickListener(ImageShowActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
		}
	}
