package com.gartetix.mmf.ui;

import android.view.View;

final class MessageRefreshListener implements View.OnClickListener{
		private final MessageActivity_ activity;
		MessageRefreshListener(MessageActivity_ activity){
			this.activity = activity;
		}
		
		public void onClick(View v) {
			// Despite its name, this listener opens the concern community screen.
			activity.openConcernCommunity();
		}
		
	}
