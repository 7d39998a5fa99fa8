/*
 * Click listener that calls openPushHistory() on the given MessageActivity_, whichever view was
 * clicked.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class MessagePushHistoryListener implements View.OnClickListener{
		private final MessageActivity_ activity;
		MessagePushHistoryListener(MessageActivity_ activity){
			this.activity = activity;
		}
		
		public void onClick(View v) {
			// Opens the push history screen.
			activity.openPushHistory();
		}
		
	}
