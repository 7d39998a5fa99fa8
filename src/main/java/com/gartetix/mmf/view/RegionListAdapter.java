/*
 * Serves RegionSelectView's regions list as plain TextView rows. It reads the list and
 * selectedRegionIndex from the view on each call, so notifyDataSetChanged is enough to show
 * changes. The row whose position equals selectedRegionIndex gets a different background and text
 * colour.
 */
package com.gartetix.mmf.view;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Left list of RegionSelectView: the regions, the selected one highlighted.
 */
final class RegionListAdapter extends BaseAdapter {

	final RegionSelectView view;

	RegionListAdapter(RegionSelectView view) {
		this.view = view;
	}

	@Override
	public int getCount() {
		return view.regions.size();
	}

	@Override
	public Object getItem(int position) {
		return view.regions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id; it is not stable if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are always TextViews created below, so the cast holds for rows from this
		// adapter.
		TextView row = (TextView) convertView;
		// Padding is set only when a row is created; recycled rows keep it.
		if (row == null) {
			row = new TextView(view.context);
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
					view.context.getResources().getDisplayMetrics());
			row.setPadding(padding, padding, padding, padding);
		}
		row.setText(view.regions.get(position).getName());
		// A negative selectedRegionIndex matches no row. Both colours are set on every call
		// because a recycled row may still carry another row's highlight.
		boolean selected = position == view.selectedRegionIndex;
		row.setBackgroundColor(selected ? Color.WHITE : 0xFFF0F0F0);
		row.setTextColor(selected ? 0xFF2F9BE6 : Color.DKGRAY);
		return row;
	}
}
