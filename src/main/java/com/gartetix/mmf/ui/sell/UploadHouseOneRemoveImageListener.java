/*
 * Removes the imagePaths entry at the position fixed when its cell was built, then refreshes the
 * grid. When only the "assets" placeholder remains, the list is emptied and updateImageVisibility
 * runs.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;
import android.view.View.OnClickListener;

final class UploadHouseOneRemoveImageListener implements OnClickListener {

	final UploadHouseOneImageAdapter adapter;

	private final int position;

	UploadHouseOneRemoveImageListener(UploadHouseOneImageAdapter adapter, int pos) {
		this.adapter = adapter;
		this.position = pos;
	}

	@Override
	public final void onClick(View view) {
		adapter.activity.imagePaths.remove(position);
		adapter.activity.imageAdapter.notifyDataSetChanged();
		// For example, from [photo, placeholder], deleting the photo leaves a lone placeholder,
		// which is then cleared.
		if (null != adapter.activity.imagePaths && adapter.activity.imagePaths.size() == 1 && adapter.activity.imagePaths.get(0).startsWith("assets")) {
			adapter.activity.imagePaths.clear();
			adapter.activity.updateImageVisibility();
		}
	}
}
