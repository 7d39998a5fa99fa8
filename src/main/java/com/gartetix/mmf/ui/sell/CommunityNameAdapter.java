/*
 * Fills the search-result list from the activity's searchResults, reading it on every call rather
 * than keeping a copy; each row shows the entry's getMingcheng text in the dto view of a wydd_item
 * layout, and item ids are positions.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartetix.mmf.R;

final class CommunityNameAdapter extends BaseAdapter {

	final ChooseCommunity activity;

	CommunityNameAdapter(ChooseCommunity community) {
		super();
		activity = community;
	}

	@Override
	public final int getCount() {
		return activity.searchResults.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.searchResults.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		// A new row is inflated for every position and convertView is ignored, so rows are never
		// reused.
		View view = activity.inflater.inflate(R.layout.wydd_item, null);
		TextView textView = (TextView) view.findViewById(R.id.dto);
		textView.setText(activity.searchResults.get(position).getMingcheng());
		return view;
	}
}
