/*
 * Opens HouseDetailActivity_ for a tapped search result, passing the house both as Gson JSON under
 * "json" and as its id under "id". No request is sent to the server here.
 */
package com.gartetix.mmf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.gartetix.mmf.pojo.SimpleHouse;
import com.google.gson.Gson;

final class SearchItemClickListener implements OnItemClickListener {

  final SearchActivity activity;


  SearchItemClickListener(final SearchActivity activity) {
    this.activity = activity;
  }


  @Override
  public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
    // Position is offset by one: list position 1 reads houses index 0.
    final SimpleHouse house = activity.houses.get(position - 1);

    final String houseId = house.getId();
    final Intent it = new Intent();
    it.putExtra("json", new Gson().toJson(house));
    it.putExtra("id", houseId);
    it.setClass(activity.context, HouseDetailActivity_.class);
    activity.startActivity(it);
  }

}
