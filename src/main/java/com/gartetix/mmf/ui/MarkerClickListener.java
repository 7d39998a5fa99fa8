/*
 * On a marker tap, reads the MapInfo stored under "info" in the marker's extra bundle and shows
 * its name in an orange info window over the marker. The window's TextView is drawn into a bitmap.
 * Tapping the window closes it again through InfoWindowClickListener. Every path returns true, so
 * the tap always counts as handled.
 */
package com.gartetix.mmf.ui;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.gartetix.mmf.pojo.MapInfo;
import com.gartetix.mmf.util.LogUtil;
import com.google.gson.Gson;

final class MarkerClickListener implements BaiduMap.OnMarkerClickListener{
	final BaiduMapActivity activity;
	
	MarkerClickListener(BaiduMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		MapInfo info = null;
		// A null bundle or a value that is not a MapInfo throws here; the tap ends early and is
		// still reported as handled.
		try {
			Bundle bundle = marker.getExtraInfo();
			info = (MapInfo) bundle.get("info");
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
			
		Gson gson = new Gson();
		
		// The TextView is never added to a layout; BitmapDescriptorFactory.fromView renders it
		// into the bitmap the window shows.
		TextView view = new TextView(activity.getApplicationContext());
		view.setBackgroundColor(Color.parseColor("#FF7433"));
		view.setPadding(20, 20, 20, 20);
		view.setText(info.getName());
		view.setTextColor(Color.WHITE);
		BitmapDescriptor bd = BitmapDescriptorFactory.fromView(view);
		LatLng ll = marker.getPosition();
		Point p = activity.baiduMap.getProjection().toScreenLocation(ll);  
        p.y -= 47;  
        activity.baiduMap.getProjection().fromScreenLocation(p);
        // The window is anchored at the marker position ll with a y offset of -70.
        InfoWindow mInfoWindow = new InfoWindow(bd, ll, -70, new InfoWindowClickListener(this));
        activity.baiduMap.showInfoWindow(mInfoWindow);
		LogUtil.debug("llll", "获得marker中的数据---"+gson.toJson(info));
		
		return true;
	}
}
