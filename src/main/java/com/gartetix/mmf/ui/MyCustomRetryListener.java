/*
 * Retry handler for the custom list's error view: it puts the state view back to loading and then
 * asks the activity to load data again.
 */
package com.gartetix.mmf.ui;

import android.view.View;

import com.gartetix.mmf.view.ViewState;

final class MyCustomRetryListener implements View.OnClickListener {
		private final MyCustomActivity activity;

		MyCustomRetryListener(MyCustomActivity activity) {
			this.activity = activity;
		}
		
		public void onClick(View view) {
			activity.stateView.setViewState(ViewState.LOADING);
			activity.loadData();
		}
	}
