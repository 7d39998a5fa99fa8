package com.gartetix.mmf.ui.buy;

import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.house.HouseNavigator;

final class NoFoundItemClickListener implements AdapterView.OnItemClickListener {
    final NoFoundActivity activity;

    /**
     * position indexes houses directly, because this plain ListView has no header row.
     */
    NoFoundItemClickListener(NoFoundActivity paramNoFoundActivity) {
        this.activity = paramNoFoundActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int position, long paramLong) {
        HouseNavigator.openHouseDetail(position,
                this.activity.houses, this.activity.context, this.activity);
    }
}
