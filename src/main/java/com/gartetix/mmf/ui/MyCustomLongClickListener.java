/*
 * On a long press, asks for confirmation before deleting that entry of MyCustomActivity's items.
 * Confirm goes to MyCustomDeleteListener and cancel goes to DialogCancelListener.
 */
package com.gartetix.mmf.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.pojo.MyCustom;

final class MyCustomLongClickListener implements AdapterView.OnItemLongClickListener {
		final MyCustomActivity activity;

		MyCustomLongClickListener(MyCustomActivity activity) {
			this.activity = activity;
		}

		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Row positions are one ahead of items, so position 1 maps to items.get(0).
			final MyCustom custom = activity.items.get(position-1);
			new AlertDialog.Builder(activity.context)
					.setTitle("删除定制房源")
					.setMessage("确定删除本条定制房源？")
					.setPositiveButton("确定",
							new MyCustomDeleteListener(this, custom))
					.setNegativeButton("取消",new DialogCancelListener(this))
					.create().show();
			// Returning false reports the long press as not consumed.
			return false;
		}
	}
