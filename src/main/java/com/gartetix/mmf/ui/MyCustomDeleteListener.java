/*
 * Positive button of the delete dialog: it deletes the entry captured when the dialog was built,
 * through the activity reached via the long-click listener.
 */
package com.gartetix.mmf.ui;

import android.content.DialogInterface;

import com.gartetix.mmf.pojo.MyCustom;

final class MyCustomDeleteListener implements DialogInterface.OnClickListener {
	
	final MyCustomLongClickListener listener;
	
	private final MyCustom custom;
	
	MyCustomDeleteListener(MyCustomLongClickListener listener,MyCustom custom){
		this.listener = listener;
		this.custom=custom;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.deleteCustom(custom.getId());		
		}
	}
