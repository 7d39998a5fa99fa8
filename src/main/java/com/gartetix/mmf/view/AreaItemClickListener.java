package com.gartetix.mmf.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * A click on an area selects it and hands its id to the view's listener.
 */
final class AreaItemClickListener implements AdapterView.OnItemClickListener {

	final RegionSelectView view;

	AreaItemClickListener(RegionSelectView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		view.selectedAreaIndex = position;
		view.areaAdapter.notifyDataSetChanged();
		if (view.listener != null) {
			// position indexes areasInRegion directly since this list has no header; the listener
			// gets the area id.
			view.listener.onSelected(view.areasInRegion.get(position).getId());
		}
	}
}
