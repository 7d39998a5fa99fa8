/*
 * Click listener that calls openConcernCommunity() on the given MessageActivity_, whichever view
 * was clicked.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class MessageConcernListener implements View.OnClickListener{
		private final MessageActivity_ activity;
		MessageConcernListener(MessageActivity_ activity){
			this.activity = activity;
		}
		
		public void onClick(View v) {
			// Opens the concern community screen.
			activity.openConcernCommunity();
		}
		
	}
