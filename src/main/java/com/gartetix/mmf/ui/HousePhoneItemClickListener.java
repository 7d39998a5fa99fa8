/*
 * Opens HouseDetailActivity_ for a clicked row of the phone list. The house goes as Gson JSON
 * under "json" and its id under "id".
 */
package com.gartetix.mmf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.pojo.SimpleHouse;
import com.google.gson.Gson;

final class HousePhoneItemClickListener implements AdapterView.OnItemClickListener {
	
	final HousePhoneActivity activity;

	HousePhoneItemClickListener(HousePhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
		// The position is shifted down by one to index houses, so row 1 opens houses.get(0);
		// position 0 would give index -1.
		SimpleHouse house = this.activity.houses.get(position - 1);
		String id = house.getId();
		Intent intent=new Intent();
		intent.putExtra("json", new Gson().toJson(house));
		intent.putExtra("id", id);
		intent.setClass(this.activity.context, HouseDetailActivity_.class);
		this.activity.startActivity(intent);
	}

}
