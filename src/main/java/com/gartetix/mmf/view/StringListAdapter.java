/*
 * Shows a fixed array of labels as TextView rows and tracks at most one selectedPosition, -1
 * meaning none. A click on a row calls setSelection, which redraws the list, and then reports the
 * position to the listener if one is set. setSelection and resetSelection called from code redraw
 * the list but do not call the listener.
 */
package com.gartetix.mmf.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Single-choice list of labels. A click on a row selects it (highlighted) and tells the
 * OnItemSelectedListener its position.
 */
public class StringListAdapter extends BaseAdapter {

	private final Context context;

	private final String[] labels;

	/**
	 * Any value outside 0 to labels.length - 1, including -1, highlights no row.
	 */
	private int selectedPosition = -1;

	private OnItemSelectedListener listener;

	public StringListAdapter(Context context, String[] labels) {
		this.context = context;
		this.labels = labels;
	}

	public void resetSelection() {
		selectedPosition = -1;
		notifyDataSetChanged();
	}

	/**
	 * Stores the position without a range check and redraws.
	 */
	public void setSelection(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * May be null; the click handler checks before calling it.
	 */
	public void setOnSelectListener(OnItemSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		return labels[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) convertView;
		if (row == null) {
			row = new TextView(context);
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
					context.getResources().getDisplayMetrics());
			row.setPadding(padding, padding, padding, padding);
			row.setGravity(Gravity.CENTER_VERTICAL);
			// Rows span the list's width and wrap their text height.
			row.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		}
		row.setText(labels[position]);
		// Set on every bind so a recycled row loses a previous highlight.
		row.setTextColor(position == selectedPosition ? 0xFF2F9BE6 : Color.DKGRAY);
		// A new click listener is attached on every bind, capturing this call's position and
		// replacing the recycled row's old one, so a click reports the label the row shows now.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The selection is stored and the list redrawn before the listener runs.
				setSelection(position);
				if (listener != null) {
					listener.onItemSelected(position);
				}
			}
		});
		return row;
	}
}
