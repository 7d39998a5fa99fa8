/*
 * Builds the first-step image grid from the activity's imagePaths, one cell per entry. Each cell
 * shows its image through ImageLoader, with a delete button bound to that cell's position. Paths
 * starting with "assets" mark the add-image placeholder, which is shown as is and whose delete
 * button is hidden.
 */
package com.gartetix.mmf.ui.sell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gartetix.mmf.R;

final class UploadHouseOneImageAdapter extends BaseAdapter {

	final UploadHouseOneActivity activity;

	UploadHouseOneImageAdapter(UploadHouseOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.imagePaths.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.imagePaths.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated on every call because convertView is not reused, so each listener
		// gets the current position.
		View gridviewLayout = LayoutInflater.from(activity.context).inflate(R.layout.grid_item_image, null);
		ImageView imageview = (ImageView) gridviewLayout.findViewById(R.id.positiveImg);
		ImageView deleteBtn = (ImageView) gridviewLayout.findViewById(R.id.deleteImageBtn);
		deleteBtn.setOnClickListener(new UploadHouseOneRemoveImageListener(this, position));

		String uri = activity.imagePaths.get(position);
		// The bundled "add image" placeholder cannot be deleted
		if (uri.startsWith("assets")) {
			deleteBtn.setVisibility(View.INVISIBLE);
		} else {
			uri = "file://" + uri;
		}
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, imageview);
		return gridviewLayout;
	}
}
