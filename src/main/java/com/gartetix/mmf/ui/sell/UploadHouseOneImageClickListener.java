/*
 * Handles taps on the first-step image grid. A tap on the "assets" placeholder starts adding an
 * image. A tap on a real image opens ImageShowActivity with a copy of imagePaths that has
 * placeholder entries removed, passed under "showdata", plus the tapped position under "current".
 */
package com.gartetix.mmf.ui.sell;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.gartetix.mmf.ui.ImageShowActivity;

import java.util.ArrayList;

class UploadHouseOneImageClickListener implements OnItemClickListener {

	final UploadHouseOneActivity activity;

	UploadHouseOneImageClickListener(UploadHouseOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.imagePaths.get(position).startsWith("assets")) {
			activity.onAddImageClick();
		} else {
			// Show only real images, without the "add image" placeholder
			ArrayList<String> images = (ArrayList) activity.imagePaths.clone();
			for (int i = 0; i < images.size(); i++) {
				if (images.get(i).startsWith("assets")) {
					images.remove(i);
				}
			}
			// The viewer opens only when at least one real image remains in the copy.
			if (null != images && images.size() > 0) {
				Intent intent = new Intent();
				intent.putStringArrayListExtra("showdata", images);
				intent.putExtra("current", position);
				intent.setClass(activity.context, ImageShowActivity.class);
				activity.startActivity(intent);
			}
		}
	}
}
