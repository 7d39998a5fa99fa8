/*
 * Positive-button handler for the photo-removal dialog: removes the image path at the position
 * captured on long press from selectedImagePaths, then tells the image adapter so the grid
 * redraws.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final ImageItemLongClickListener listener;
	private final int position;

	DeleteConfirmListener(ImageItemLongClickListener longClickListener, int imagePosition) {
		super();
		listener = longClickListener;
		position = imagePosition;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.fragment.selectedImagePaths.remove(position);
		listener.fragment.imageAdapter.notifyDataSetChanged();
	}

}
