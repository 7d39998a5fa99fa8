/*
 * Keeps the views of one community_item row so CommunityAdapter looks them up only once.
 */
package com.gartetix.mmf.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CommunityHolder {
	TextView nameView;
	TextView areaView;
	TextView priceView;
	TextView houseCountView;
	ImageView thumbView;
}
