/*
 * Caches the views of one compact house row for reuse.
 */
package com.gartetix.mmf.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * @description 房源列表项 holder
 */
final class SimpleHouseHolder {

    TextView  titleView;
    ImageView imageView;
    TextView  roomView;
    TextView  dateView;
    TextView  priceView;
}
