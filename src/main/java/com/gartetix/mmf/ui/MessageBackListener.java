/*
 * Click listener that passes every click on to back() on the MessageActivity_ it was built with.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class MessageBackListener implements View.OnClickListener {
		private final MessageActivity_ activity;
		MessageBackListener(MessageActivity_ activity){
			this.activity = activity;
		}
		
		public void onClick(View v) {
			activity.back();
		}
		
	}
