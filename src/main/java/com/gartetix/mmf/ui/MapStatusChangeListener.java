/*
 * Map status listener that only logs the zoom level on each status change; the start and finish
 * callbacks have empty bodies.
 */
package com.gartetix.mmf.ui;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.gartetix.mmf.util.LogUtil;

final class MapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener{
	final BaiduMapActivity activity;

	MapStatusChangeListener(BaiduMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapStatusChange(MapStatus status) {
		// status.zoom is a number, so it is turned into text for the log line.
		LogUtil.debug("llll", "缩放级别    ----"+String.valueOf( status.zoom));
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus status) {
		
	}

	@Override
	public void onMapStatusChangeStart(MapStatus status) {
		
	}
}
