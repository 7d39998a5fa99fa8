package com.gartetix.mmf.ui;

import android.view.View;

final class MessageReloadListener implements View.OnClickListener{
		private final MessageActivity_ activity;
		MessageReloadListener(MessageActivity_ activity){
			this.activity = activity;
		}
		
		public void onClick(View v) {
			// Despite its name, this listener opens the push history screen.
			activity.openPushHistory();
		}
		
	}
