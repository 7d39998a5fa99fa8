/*
 * Holds the views of one house_item row, including the tag container, for HouseAdapter's recycled
 * rows.
 */
package com.gartetix.mmf.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class HouseViewHolder {
	TextView titleView;
	TextView layoutView;
	TextView areaView;
	TextView priceView;
	ImageView imageView;
	LinearLayout tagsLayout;
}
