/*
 * A database upgrade listener whose shown body only keeps a reference to the house detail
 * activity.
 */
package com.gartetix.mmf.ui;

import com.lidroid.xutils.DbUtils;

final class HouseDetailRequestListener implements DbUtils.DbUpgradeListener {

	private final HouseDetailActivity activity;

	HouseDetailRequestListener(HouseDetailActivity activity) {
		this.activity = activity;
	}

}
