package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

import com.gartetix.mmf.pojo.Area;

import java.util.ArrayList;

/**
 * Applies the chosen region, finds its id, and rebuilds the matching area list.
 */
final class RegionConfirmListener implements DialogInterface.OnClickListener {

	final SellFragment fragment;

	RegionConfirmListener(SellFragment sellFragment) {
		super();
		fragment = sellFragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// A negative index means nothing was picked.
		if (fragment.selectedRegion >= 0) {
			// A different region invalidates the previously chosen area
			if (!fragment.regionLabel.getText().toString()
					.equals(fragment.regionNames[fragment.selectedRegion])) {
				if (fragment.streets != null) {
					fragment.streets.clear();
				} else {
					fragment.streets = new ArrayList<Area>();
				}
				fragment.areaNames = null;
				fragment.areaLabel.setText("请选择");
				fragment.selectedArea = -1;
			}
			fragment.regionLabel.setText(fragment.regionNames[fragment.selectedRegion]);
		}
		// Nothing picked leaves the region, its id and the area list as they were.
		if (fragment.selectedRegion < 0) {
			return;
		}
		String regionName = fragment.regionNames[fragment.selectedRegion];
		for (int index = 0; index < fragment.regions.size(); index++) {
			if (regionName.equals(fragment.regions.get(index).getName())) {
				// regionId is the key used to filter areas below.
				fragment.regionId = fragment.regions.get(index).getId();
				break;
			}
		}
		// Rebuild the area choices belonging to the selected region
		if (fragment.areas != null) {
			if (fragment.streets != null) {
				fragment.streets.clear();
			} else {
				fragment.streets = new ArrayList<Area>();
			}
			for (int index = 0; index < fragment.areas.size(); index++) {
				if (fragment.areas.get(index).getRegion_id()
						.equals(fragment.regionId)) {
					fragment.streets.add(fragment.areas.get(index));
				}
			}
			// areaNames is rebuilt in the same order as streets, so an area index points into
			// both.
			fragment.areaNames = new String[fragment.streets.size()];
			for (int index = 0; index < fragment.streets.size(); index++) {
				fragment.areaNames[index] = fragment.streets.get(index)
						.getName();
			}
		}
	}

}
