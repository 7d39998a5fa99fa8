/*
 * Handles a click in RegionSelectView's region list by writing straight into that view's fields.
 * It records the clicked region, clears the area choice to -1, and refills areasInRegion with
 * every area whose region id equals the clicked region's id. It then tells both adapters to
 * redraw, so the region highlight and the area list update together.
 */
package com.gartetix.mmf.view;

import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.pojo.Area;

/**
 * A click on a region selects it and lists its areas on the right.
 */
final class RegionItemClickListener implements AdapterView.OnItemClickListener {

	final RegionSelectView view;

	RegionItemClickListener(RegionSelectView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		view.selectedRegionIndex = position;
		view.selectedAreaIndex = -1;
		String regionId = view.regions.get(position).getId();
		// Cleared first so areas of the previously chosen region do not remain.
		view.areasInRegion.clear();
		for (Area area : view.areas) {
			if (regionId.equals(area.getRegion_id())) {
				view.areasInRegion.add(area);
			}
		}
		view.regionAdapter.notifyDataSetChanged();
		view.areaAdapter.notifyDataSetChanged();
	}
}
