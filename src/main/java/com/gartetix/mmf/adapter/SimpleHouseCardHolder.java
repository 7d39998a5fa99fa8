/*
 * Caches the views of one card so that recycled cards skip repeated lookups.
 */
package com.gartetix.mmf.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * @description 房屋卡片列表项 holder
 */
final class SimpleHouseCardHolder {

    TextView  titleView;
    ImageView imageView;
    TextView  roomView;
    TextView  dateView;
    TextView  priceView;
}
