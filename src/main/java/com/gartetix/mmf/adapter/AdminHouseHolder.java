/*
 * Holds the views of one admin house row so that recycled rows skip repeated findViewById calls.
 */
package com.gartetix.mmf.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class AdminHouseHolder {

    TextView     titleView;
    ImageView    imageView;
    LinearLayout tagsLayout;
    TextView     typeView;
    TextView     areaView;
    TextView     priceView;
    TextView     extraView;
}
