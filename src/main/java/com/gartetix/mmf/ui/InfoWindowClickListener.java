/*
 * Closes the map's info window when it is tapped, reaching the map through the marker listener's
 * activity.
 */
package com.gartetix.mmf.ui;

import com.baidu.mapapi.map.InfoWindow;

final class InfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener{
	final MarkerClickListener markerListener;
	
	InfoWindowClickListener(MarkerClickListener markerListener) {
		this.markerListener = markerListener;
	}
	
	@Override
	public void onInfoWindowClick() {
		markerListener.activity.baiduMap.hideInfoWindow();
	}
}
