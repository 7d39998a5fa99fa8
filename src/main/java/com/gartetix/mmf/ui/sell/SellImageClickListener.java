/*
 * A tap on a photo opens ImageShowActivity with the whole selectedImagePaths list under "showdata"
 * and the tapped position under "current", so the viewer gets both the list and which entry was
 * tapped.
 */
package com.gartetix.mmf.ui.sell;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.ui.ImageShowActivity;

final class SellImageClickListener implements
		AdapterView.OnItemClickListener {
	final SellFragment fragment;

	SellImageClickListener(SellFragment sellFragment) {
		this.fragment = sellFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent();
		intent.putStringArrayListExtra("showdata",
				fragment.selectedImagePaths);
		intent.putExtra("current", position);
		intent.setClass(fragment.getActivity(),
				ImageShowActivity.class);
		fragment.startActivity(intent);
	}

}
