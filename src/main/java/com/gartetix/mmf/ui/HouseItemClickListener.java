/*
 * Opens a house from the detail screen's related list. The clicked position passes unchanged to
 * HouseNavigator.openHouseDetail, together with the activity's houses list, its context and the
 * activity itself.
 */
package com.gartetix.mmf.ui;

import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.house.HouseNavigator;

final class HouseItemClickListener implements AdapterView.OnItemClickListener {
	final HouseDetailCallback parent;

	HouseItemClickListener(HouseDetailCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
		HouseNavigator.openHouseDetail(position, this.parent.activity.houses,this.parent.activity.context,this.parent.activity);
	}

}
