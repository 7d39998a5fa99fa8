/*
 * Click listener on a row's click area in MyCustomAdapter; a tap calls deleteCustom with the id of
 * the entry that the row showed when it was bound.
 */
package com.gartetix.mmf.ui;

import android.view.View;

import com.gartetix.mmf.pojo.MyCustom;

final class MyCustomItemClickListener implements View.OnClickListener {
	
	private final MyCustomAdapter adapter;
	
	private final MyCustom custom;
	
	
	MyCustomItemClickListener(MyCustomAdapter adapter,MyCustom custom){
		this.adapter = adapter;
		this.custom = custom;
	}
	public void onClick(View v) {
		adapter.activity.deleteCustom(custom.getId());
		}
	}
