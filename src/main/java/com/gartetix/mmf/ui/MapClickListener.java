/*
 * Opens BaiduMapActivity_ for one fixed point. On each click, the longitude and latitude given at
 * construction are sent as the double extras "lon" and "lati".
 */
package com.gartetix.mmf.ui;

import android.content.Intent;
import android.view.View;

final class MapClickListener implements View.OnClickListener {

	final HouseDetailCallback parent;
	private final double lon;
	private final double lati;

	MapClickListener(HouseDetailCallback parent, double lon, double lati) {
		this.parent = parent;
		this.lon = lon;
		this.lati = lati;
	}
	@Override
	public void onClick(View v) {
		Intent intent  =new Intent();
		intent.putExtra("lon", lon);
		intent.putExtra("lati", lati);
		intent.setClass(parent.activity.context, BaiduMapActivity_.class);
		parent.activity.startActivity(intent);
	}

	

}
