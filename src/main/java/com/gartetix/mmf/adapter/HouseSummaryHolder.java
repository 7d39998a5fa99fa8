/*
 * Holds the five views of a house_summary_item row for reuse by HouseSummaryAdapter.
 */
package com.gartetix.mmf.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class HouseSummaryHolder {
	TextView titleView;
	TextView layoutView;
	TextView priceView;
	ImageView imageView;
	TextView dateView;
}
