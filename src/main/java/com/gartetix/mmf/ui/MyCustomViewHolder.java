/*
 * Caches the three views of one my_custom_item row, so MyCustomAdapter can rebind a recycled row.
 */
package com.gartetix.mmf.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * MyCustomActivity 中ListView的ViewHolder
 * 
 */
final class MyCustomViewHolder {
	
	TextView weixinText;
	TextView infoText;
	LinearLayout clickArea;
	}
