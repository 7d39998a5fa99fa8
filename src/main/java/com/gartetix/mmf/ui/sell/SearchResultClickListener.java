/*
 * On a tap, the search result is marked with dbcontain "1" and stamped with the current local time
 * as yyyy-MM-dd HH:mm:ss, then saved through LocalDbHelper. It is then returned as JSON under the
 * "json" extra with result code 8989, and the popup and the activity are closed.
 */
package com.gartetix.mmf.ui.sell;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.LocalDbHelper;
import com.gartetix.mmf.pojo.SearchCommunity;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

final class SearchResultClickListener implements
		AdapterView.OnItemClickListener {
	final CommunitySearchCallback callback;

	SearchResultClickListener(final CommunitySearchCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		Intent intent = new Intent();
		Gson gson = new Gson();
		// The object inside searchResults is changed in place, so the list also keeps the new flag
		// and time.
		SearchCommunity community = callback.activity.searchResults
				.get(position);
		community.setDbcontain("1");
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		String time = dateFormat.format(date);
		community.setTime(time);
		LocalDbHelper localDbHelper = new LocalDbHelper(
				callback.activity.context);
		localDbHelper.saveCommunity(community);
		intent.putExtra("json", gson.toJson(community));
		callback.activity.setResult(8989, intent);
		callback.activity.popupWindow.dismiss();
		callback.activity.finish();
	}

}
