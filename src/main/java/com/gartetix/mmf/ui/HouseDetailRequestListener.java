package com.gartetix.mmf.ui;

import com.lidroid.xutils.c_2;

/**
 * Holds the house detail activity for the request listener interface it implements.
 */
final class HouseDetailRequestListener implements c_2 {

	private final HouseDetailActivity activity;

	HouseDetailRequestListener(HouseDetailActivity activity) {
		this.activity = activity;
	}

}
