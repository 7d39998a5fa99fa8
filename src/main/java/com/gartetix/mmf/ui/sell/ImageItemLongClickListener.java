/*
 * A long press on a photo opens a confirmation dialog; its positive button passes the pressed
 * position to DeleteConfirmListener, and its negative button only closes the dialog.
 */
package com.gartetix.mmf.ui.sell;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class ImageItemLongClickListener implements
		AdapterView.OnItemLongClickListener {

	final SellFragment fragment;

	ImageItemLongClickListener(SellFragment sellFragment) {
		super();
		fragment = sellFragment;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent,
			View view, int position, long id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				fragment.getActivity());
		builder.setTitle("删除照片").setMessage("你确定要取消上传此张照片吗？")
				.setPositiveButton("确定", new DeleteConfirmListener(this, position))
				.setNegativeButton("取消", new CancelDialogListener(this)).create()
				.show();
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}
}
