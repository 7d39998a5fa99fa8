/*
 * Caches the views of one house_detail_item row, so HouseDetailAdapter looks them up once for each
 * inflated row.
 */
package com.gartetix.mmf.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class HouseDetailHolder {
	TextView titleView;
	TextView layoutView;
	TextView areaView;
	TextView priceView;
	ImageView imageView;
	LinearLayout featuresLayout;
	LinearLayout tagsLayout;
	TextView dateView;
}
