/*
 * Click listener that passes every click on to back() on the Protocol_ it was built with.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class ProtocolBackClickListener implements View.OnClickListener {
		private final Protocol_ protocol;

		ProtocolBackClickListener(Protocol_ protocol) {
			this.protocol = protocol;
		}
		
		@Override
		public void onClick(View view) {
			protocol.back();
		}
	}
