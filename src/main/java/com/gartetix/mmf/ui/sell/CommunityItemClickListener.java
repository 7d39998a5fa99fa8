/*
 * Handles a tap in the community list by taking the entry at the tapped position from
 * activity.communities, serialising it to JSON as the "json" extra of the result, saving it
 * through LocalDbHelper and closing the activity.
 */
package com.gartetix.mmf.ui.sell;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.LocalDbHelper;
import com.gartetix.mmf.pojo.SearchCommunity;
import com.google.gson.Gson;

final class CommunityItemClickListener implements AdapterView.OnItemClickListener {

    final ChooseCommunity activity;

    CommunityItemClickListener(ChooseCommunity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes straight into activity.communities, so that list must be in the order
        // the adapter shows.
        SearchCommunity data = activity.communities.get(position);
        Gson gson = new Gson();

        String json = gson.toJson(data);

        Intent dataIntent = new Intent();
        dataIntent.putExtra("json", json);
        // dbcontain "0" gives result code 8988 and "1" gives 8989; any other value sets no code,
        // though the entry is still saved and the activity still finishes.
        if (data.getDbcontain().equals("0")) {
            activity.setResult(8988, dataIntent);
        } else if (data.getDbcontain().equals("1")) {
            activity.setResult(8989, dataIntent);
        }

        LocalDbHelper dbHelper = new LocalDbHelper(activity.context);
        dbHelper.saveCommunity(data);
        activity.finish();
    }
}
