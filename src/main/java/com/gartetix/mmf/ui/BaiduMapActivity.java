/*
 * Map screen that draws a center house marker and markers for nearby places of one kind. onCreate
 * reads the center coordinates from the intent, and BaiduMapActivity_ later builds the map, search
 * object and center from them. addMarkers replaces every overlay with the center marker plus one
 * icon per item, storing each item on its marker, and updateTabIcons resets the tab row. Pause,
 * resume and destroy are forwarded to the map view.
 */
package com.gartetix.mmf.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus.Builder;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.MapInfo;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_baidu_map)
public class BaiduMapActivity extends BaseTitleActivity {

	@ViewById(R.id.tab_layout)
	LinearLayout tabLayout;
	@ViewById(R.id.bmapView)
	MapView mapView;
	/**
	 * Center coordinates from the "lati" and "lon" extras; each is 0 when its extra is absent.
	 */
	double latitude;
	double longitude;
	/**
	 * baiduMap, poiSearch and center stay null until the view-binding step assigns them; the
	 * marker methods and onDestroy rely on that step having run.
	 */
	BaiduMap baiduMap;
	PoiSearch poiSearch;
	LatLng center;
	/**
	 * 当前选则的房子种类
	 */
	int selectedIndex = -1;

	/**
	 * 更新地图控制区域的图标
	 */
	final void updateTabIcons() {
		// Each tab is a RelativeLayout whose child 0 is the icon and child 1 the label; every tab
		// gets the grey label and its normal icon.
		int count = this.tabLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			RelativeLayout item = (RelativeLayout) this.tabLayout.getChildAt(i);
			((TextView) item.getChildAt(1)).setTextColor(Color
					.parseColor("#666666"));
			ImageView icon = (ImageView) item.getChildAt(0);
			switch (i) {
			case 0:
				icon.setImageResource(R.drawable.map_tab0_normal);
				break;
			case 1:
				icon.setImageResource(R.drawable.map_tab1_normal);
				break;
			case 2:
				icon.setImageResource(R.drawable.map_tab2_normal);
				break;
			case 3:
				icon.setImageResource(R.drawable.map_tab3_normal);
				break;
			
			case 4:
				icon.setImageResource(R.drawable.map_tab4_normal);
				break;
			case 5:
				icon.setImageResource(R.drawable.map_tab5_normal);
				break;
			case 6:
				icon.setImageResource(R.drawable.map_tab6_normal);
				break;
			case 7:
				icon.setImageResource(R.drawable.map_tab7_normal);
				break;
			case 8:
				icon.setImageResource(R.drawable.map_tab8_normal);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 在地图上添加标记
	 * 
	 * @param items
	 * @param type
	 */
	public final void addMarkers(List<MapInfo> items, int type) {
		// Clearing removes the center marker too, so it is drawn again before the items.
		baiduMap.clear();
		// 添加中心点图标
			addCenterMarker();
		// The icon is chosen by type, not per item, so every marker in one call shares it; a type
		// outside 0 to 8 leaves it null.
		BitmapDescriptor descriptor = null;
		LatLng phLatLng = null;
		for (MapInfo item : items) {
			switch (type) {
			case 0:
				descriptor = BitmapDescriptorFactory
						.fromResource(R.drawable.map_marker0);
				break;
			case 1:
				descriptor = BitmapDescriptorFactory
						.fromResource(R.drawable.map_marker1);
				break;
			case 2:
				descriptor = BitmapDescriptorFactory
						.fromResource(R.drawable.map_marker2);
				break;
			case 3:
				descriptor = BitmapDescriptorFactory
						.fromResource(R.drawable.map_marker3);
				break;
			case 4:
				descriptor = BitmapDescriptorFactory
						.fromResource(R.drawable.map_marker4);
				break;
			case 5:
				descriptor = BitmapDescriptorFactory
						.fromResource(R.drawable.map_marker5);
				break;
			case 6:
				descriptor = BitmapDescriptorFactory
						.fromResource(R.drawable.map_marker6);
				break;
			case 7:
				descriptor = BitmapDescriptorFactory
						.fromResource(R.drawable.map_marker7);
				break;
			case 8:
				descriptor = BitmapDescriptorFactory
						.fromResource(R.drawable.map_marker8);
				break;
			default:
				break;
			}
			phLatLng = new LatLng(item.getLatitude(), item.getLongitude());
			MarkerOptions options = new MarkerOptions().position(phLatLng)
					.icon(descriptor).zIndex(5);
			Marker marker = (Marker) baiduMap.addOverlay(options);
			Bundle bundle = new Bundle();
			// Each marker carries its MapInfo in a bundle under the key "info".
			bundle.putSerializable("info", item);
			marker.setExtraInfo(bundle);

		}
		// The camera targets the last item added, at zoom 15.2, closer than the zoom 13 used for
		// the first view of the center.
		Builder mapStatusBuilder = new Builder();
		mapStatusBuilder.target(phLatLng).zoom(15.2f);
		baiduMap.animateMapStatus(MapStatusUpdateFactory
				.newMapStatus(mapStatusBuilder.build()));
	}

	/**
	 * 在地图中间添加一个房子标记
	 */
	public final void addCenterMarker() {
		LatLng phLatLng = center;
		BitmapDescriptor descriptor = BitmapDescriptorFactory
				.fromResource(R.drawable.map_marker_center);
		MarkerOptions options = new MarkerOptions().position(phLatLng)
				.icon(descriptor).zIndex(5);
		baiduMap.addOverlay(options);
	}
	@Click(R.id.backLayout)
	final void onBackClick() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// These are read in onCreate, before the views are bound, because the binding step builds
		// the center from them.
		longitude = intent.getDoubleExtra("lon", 0);
		latitude = intent.getDoubleExtra("lati", 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// poiSearch is created during view binding and is released here along with the map view.
		mapView.onDestroy();
		poiSearch.destroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The map view has to receive the activity's pause and resume.
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

}
