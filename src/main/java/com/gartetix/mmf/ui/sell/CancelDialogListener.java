/*
 * Negative-button handler for the photo-removal dialog built in ImageItemLongClickListener; it
 * only closes the dialog, so the image list is left unchanged.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	final ImageItemLongClickListener listener;

	CancelDialogListener(ImageItemLongClickListener longClickListener) {
		super();
		listener = longClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
