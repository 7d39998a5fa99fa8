/*
 * Turns POI search results into map markers on the activity. Each PoiInfo's name, address, city
 * and coordinates are copied into a MapInfo, and the list goes to addMarkers with the currently
 * selected tab index. When the result has no POI list, the map is cleared and only the center
 * marker is added back.
 */
package com.gartetix.mmf.ui;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.gartetix.mmf.pojo.MapInfo;
import com.gartetix.mmf.util.LogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

final class PoiResultListener implements OnGetPoiSearchResultListener{
	
	final BaiduMapActivity activity;
	
	PoiResultListener(BaiduMapActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		LogUtil.debug("llll","获取Place详情页检索结果"+result);
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		ArrayList<MapInfo> infos = new ArrayList<MapInfo>();
		LogUtil.debug("llll","获取POI检索结果"+result);
		List<PoiInfo> poiInfos = result.getAllPoi();
		MapInfo info = null;
		// A null list takes the else branch; an empty list still calls addMarkers, with no
		// entries.
		if (null !=poiInfos) {
			for (int i = 0; i < poiInfos.size(); i++) {
				info = new MapInfo();
				info.setAddress(poiInfos.get(i).address);
				info.setCity(poiInfos.get(i).city);
				info.setName(poiInfos.get(i).name);
				info.setLatitude(poiInfos.get(i).location.latitude);
				info.setLongitude(poiInfos.get(i).location.longitude);
				infos.add(info);
			}
			Gson gson = new Gson();
			LogUtil.debug("llll", "获取POI检索结果" + gson.toJson(poiInfos));
			// selectedIndex was set by the tab click that started the search.
			activity.addMarkers(infos,activity.selectedIndex);
		}else {
			activity.baiduMap.clear();
			activity.addCenterMarker();
		}
	}
}
