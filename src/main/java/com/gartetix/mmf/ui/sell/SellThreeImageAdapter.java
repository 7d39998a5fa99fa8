/*
 * Feeds the third-step image grid from the activity's selectedImages, one cell per path. Each cell
 * shows the image through ImageLoader and has a delete button tied to that cell's position.
 * Entries starting with "assets" are the add placeholder: they keep their path as given and their
 * delete button is hidden.
 */
package com.gartetix.mmf.ui.sell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gartetix.mmf.R;

final class SellThreeImageAdapter extends BaseAdapter {

	final SellThreeActivity activity;

	SellThreeImageAdapter(SellThreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.selectedImages.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.selectedImages.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call inflates a new cell and builds a new delete
		// listener for the current position.
		View gridviewLayout = LayoutInflater.from(activity.context).inflate(R.layout.grid_item_image, null);
		ImageView imageview = (ImageView) gridviewLayout.findViewById(R.id.positiveImg);
		ImageView deleteBtn = (ImageView) gridviewLayout.findViewById(R.id.deleteImageBtn);
		deleteBtn.setOnClickListener(new SellThreeRemoveImageListener(this, position));

		String uri = activity.selectedImages.get(position);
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
