/*
 * Adapter for RegionSelectView's area list. Items are read live from view.areasInRegion and item
 * ids are positions. Each row is a TextView with 12 dp padding showing the area name, blue for the
 * row at selectedAreaIndex and dark gray otherwise.
 */
package com.gartetix.mmf.view;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Right list of RegionSelectView: the areas of the selected region.
 */
final class AreaListAdapter extends BaseAdapter {

	final RegionSelectView view;

	AreaListAdapter(RegionSelectView view) {
		this.view = view;
	}

	@Override
	public int getCount() {
		return view.areasInRegion.size();
	}

	@Override
	public Object getItem(int position) {
		return view.areasInRegion.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as TextViews; only new rows get padding.
		TextView row = (TextView) convertView;
		if (row == null) {
			row = new TextView(view.context);
			// 12 dp converted by density; for example, 18 px at density 1.5.
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
					view.context.getResources().getDisplayMetrics());
			row.setPadding(padding, padding, padding, padding);
		}
		// Text and color are set on every bind, so a reused row never keeps an earlier row's name
		// or highlight.
		row.setText(view.areasInRegion.get(position).getName());
		row.setTextColor(position == view.selectedAreaIndex ? 0xFF2F9BE6 : Color.DKGRAY);
		return row;
	}
}
