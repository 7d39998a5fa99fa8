/*
 * Negative button of MyCustomLongClickListener's delete dialog; it only dismisses that dialog.
 */
package com.gartetix.mmf.ui;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
	
	final MyCustomLongClickListener listener;
	DialogCancelListener(MyCustomLongClickListener listener){
		this.listener = listener;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();	
		}
		
	}
