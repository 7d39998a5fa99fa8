/*
 * Opens HouseDetailActivity_ for a tapped row of the collect list, passing the house both as JSON
 * and as its id.
 */
package com.gartetix.mmf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.pojo.SimpleHouse;
import com.google.gson.Gson;

final class CollectItemClickListener implements AdapterView.OnItemClickListener{
	
	final CollectList list;
	
	CollectItemClickListener(CollectList list){
		this.list=list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long rowId) {
		// Rows are read at position - 1, so a tap at position 1 gives houses.get(0).
		SimpleHouse house = list.houses.get(position - 1);
		String id = house.getId();
		Intent intent = new Intent();
		intent.putExtra("json", new Gson().toJson(house));
		intent.putExtra("id", id);
		intent.setClass(list.context, HouseDetailActivity_.class);
		list.startActivity(intent);
		
	}
}
