/*
 * Retry handler for the upload list's error view: it puts the state view back to loading and then
 * asks the activity to request data again.
 */
package com.gartetix.mmf.ui;

import android.view.View;

import com.gartetix.mmf.view.ViewState;

final class HouseUploadedRetryListener implements View.OnClickListener {
		private final HouseUploadedActivity activity;

		HouseUploadedRetryListener(HouseUploadedActivity activity) {
			this.activity = activity;
		}
		
		public void onClick(View view) {
			activity.stateView.setViewState(ViewState.LOADING);
			activity.loadData();
		}
	}
