/*
 * Caches the views of one house list row, including the status badge, so recycled rows avoid
 * repeated lookups.
 */
package com.gartetix.mmf.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * @description 房源列表项 holder
 */
final class HouseListHolder {

    TextView     titleView;
    ImageView    imageView;
    ImageView    statusView;
    LinearLayout tagsLayout;
    TextView     roomView;
    TextView     areaView;
    TextView     priceView;
}
