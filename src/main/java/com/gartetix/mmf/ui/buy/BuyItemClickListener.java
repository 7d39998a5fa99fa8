/*
 * Opens HouseDetailActivity_ for the tapped row, passing the house as Gson JSON under "json" and
 * its id under "id".
 */
package com.gartetix.mmf.ui.buy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.ui.HouseDetailActivity_;
import com.google.gson.Gson;

final class BuyItemClickListener implements AdapterView.OnItemClickListener {
    final BuyFragment fragment;

    BuyItemClickListener(BuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // 列表带有头部视图，位置需减一. The header and load-more footer rows hold no house.
        if (position < 1 || position > this.fragment.houses.size()) {
            return;
        }
        // With 10 houses, position 1 maps to index 0 and position 10 to index 9; positions 0 and
        // 11 were turned away above.
        SimpleHouse house = this.fragment.houses.get(position - 1);
        String id = house.getId();
        Intent intent = new Intent();
        String json = new Gson().toJson(house);
        intent.putExtra("json", json);
        intent.putExtra("id", id);
        // getActivity() supplies the Context here, so the fragment must still be attached when a
        // row is tapped.
        intent.setClass(this.fragment.getActivity(),
                HouseDetailActivity_.class);
        this.fragment.startActivity(intent);
    }
}
