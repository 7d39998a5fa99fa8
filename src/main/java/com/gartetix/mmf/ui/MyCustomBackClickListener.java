/*
 * Click listener that passes every click on to back() on the MyCustomActivity_ it was built with.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class MyCustomBackClickListener implements View.OnClickListener {
		private final MyCustomActivity_ activity;
		MyCustomBackClickListener(MyCustomActivity_ activity){
			this.activity = activity;
		}
		
		public void onClick(View v) {
			activity.back();
		}
		
	}
