/*
 * Hands the tapped position, together with the activity's houses, its context and the activity
 * itself, to HouseNavigator.openHouseDetail, with no header offset applied here.
 */
package com.gartetix.mmf.ui.buy;

import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.house.HouseNavigator;

final class NoFoundItemClickListener implements AdapterView.OnItemClickListener {
    final NoFoundActivity activity;

    NoFoundItemClickListener(NoFoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HouseNavigator.openHouseDetail(position,
                this.activity.houses, this.activity.context, this.activity);
    }
}
