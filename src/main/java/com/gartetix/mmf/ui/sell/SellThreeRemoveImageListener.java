/*
 * Deletes one entry from selectedImages at the position captured when its cell was built, then
 * refreshes the grid. If only the add placeholder is left, the list is emptied and the grid's
 * visibility updated.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;
import android.view.View.OnClickListener;

final class SellThreeRemoveImageListener implements OnClickListener {

	final SellThreeImageAdapter adapter;

	private final int position;

	SellThreeRemoveImageListener(SellThreeImageAdapter adapter, int pos) {
		this.adapter = adapter;
		this.position = pos;
	}

	@Override
	public final void onClick(View view) {
		adapter.activity.selectedImages.remove(position);
		adapter.activity.imageAdapter.notifyDataSetChanged();
		// For example, with [photo, placeholder], deleting the photo leaves one "assets" entry,
		// which is then cleared.
		if (null != adapter.activity.selectedImages && adapter.activity.selectedImages.size() == 1 && adapter.activity.selectedImages.get(0).startsWith("assets")) {
			adapter.activity.selectedImages.clear();
			adapter.activity.updateImageGridVisibility();
		}
	}
}
