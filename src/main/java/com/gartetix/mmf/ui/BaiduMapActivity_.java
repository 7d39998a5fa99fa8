/*
 * Binds the map screen's views and then sets up the map. onViewChanged finds the map view and tab
 * layout and wires the back view. It gives each tab its position as a tag plus a click handler
 * that runs a keyword search around the center. It then creates the map controller and search
 * object, builds the center from the coordinates read in onCreate, moves the camera there,
 * registers marker, search-result and map-status listeners, and draws the center marker.
 */
package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mapapi.map.MapStatus.Builder;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.gartetix.mmf.R;
import com.gartetix.mmf.util.LogUtil;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaiduMapActivity_
    extends BaiduMapActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating only after super.onCreate ensures latitude and longitude are already read when
        // onViewChanged builds the center.
        setContentView(R.layout.activity_baidu_map);
    }

 
    @Override
    public final void onViewChanged(HasViews hasViews) {
        mapView = ((MapView) hasViews.findViewById(R.id.bmapView));
        tabLayout = ((LinearLayout) hasViews.findViewById(R.id.tab_layout));
        View view_back = hasViews.findViewById(R.id.back);
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                	BaiduMapActivity_.this.onBackClick();
                }
            }
            );
        }
        // The layout must contain tab_layout and each of its children must be a RelativeLayout,
        // since neither is checked.
        int count = tabLayout.getChildCount();
		for (int i = 0; i < count; i++) {
		final	RelativeLayout view=(RelativeLayout) tabLayout.getChildAt(i);
		LogUtil.log("llll", "childint-----" + view.getChildCount());
		view.setTag(Integer.valueOf(i));
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int index=(Integer)v.getTag();
				// The old index is kept so that clicking the tab already selected redraws the
				// icons but starts no new search; the first click always searches, as
				// selectedIndex starts at -1.
				int lastIndex=selectedIndex;
				selectedIndex=index;
				updateTabIcons();
				 LatLng latLng=center;
				 if (latLng==null) {
					return;
				}
				if (selectedIndex!=lastIndex) {
					
				
				 // Every option searches by keyword around the center, radius 1000, nearest first,
				 // 10 results per page; only the keyword depends on the tab, and an index outside
				 // 0 to 8 keeps this first keyword.
				 PoiNearbySearchOption Option=new PoiNearbySearchOption().keyword("小区").sortType(PoiSortType.distance_from_near_to_far).location(latLng).radius(1000).pageCapacity(10);
         	switch (selectedIndex) {
				case 0:
					Option=new PoiNearbySearchOption().keyword("小区").sortType(PoiSortType.distance_from_near_to_far).location(latLng).radius(1000).pageCapacity(10);
					break;
				case 1:
					Option=new PoiNearbySearchOption().keyword("停车场").sortType(PoiSortType.distance_from_near_to_far).location(latLng).radius(1000).pageCapacity(10);
                    break;
				case 2:
					Option=new PoiNearbySearchOption().keyword("电影院").sortType(PoiSortType.distance_from_near_to_far).location(latLng).radius(1000).pageCapacity(10);
					
					break;
                case 3:
                	Option=new PoiNearbySearchOption().keyword("商场").sortType(PoiSortType.distance_from_near_to_far).location(latLng).radius(1000).pageCapacity(10);
					break;
				case 4:
					Option=new PoiNearbySearchOption().keyword("广场").sortType(PoiSortType.distance_from_near_to_far).location(latLng).radius(1000).pageCapacity(10);
					break;
				case 5:
					Option=new PoiNearbySearchOption().keyword("幼儿园").sortType(PoiSortType.distance_from_near_to_far).location(latLng).radius(1000).pageCapacity(10);
					break;
				case 6:
					Option=new PoiNearbySearchOption().keyword("快餐厅").sortType(PoiSortType.distance_from_near_to_far).location(latLng).radius(1000).pageCapacity(10);
					break;
				case 7:
					Option=new PoiNearbySearchOption().keyword("医院").sortType(PoiSortType.distance_from_near_to_far).location(latLng).radius(1000).pageCapacity(10);
					break;
				case 8:
					Option=new PoiNearbySearchOption().keyword("地铁站").sortType(PoiSortType.distance_from_near_to_far).location(latLng).radius(1000).pageCapacity(10);
					break;
				default:
					break;
				}
         	// Results arrive asynchronously through the listener set on poiSearch below, not here.
         	poiSearch.searchNearby(Option);
         	}
			}
		});
		}
		// The map controller and search object are created only here, so BaiduMapActivity's marker
		// methods and onDestroy depend on this step.
		baiduMap=mapView.getMap();
		mapView.showZoomControls(false);
		poiSearch=PoiSearch.newInstance();
		 center = new LatLng(latitude, longitude);
		// 移动到地图中心
		Builder mapStatusBuilder = new Builder();
		// Zoom 13 shows a wider area than the 15.2 used once markers are added.
		mapStatusBuilder.target(center).zoom(13);
		baiduMap.animateMapStatus(MapStatusUpdateFactory
				.newMapStatus(mapStatusBuilder.build()));
		baiduMap.setOnMarkerClickListener( new MarkerClickListener(BaiduMapActivity_.this) );
		PoiResultListener poiResultListener=new PoiResultListener(BaiduMapActivity_.this);
		poiSearch.setOnGetPoiSearchResultListener(poiResultListener);
		baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener(BaiduMapActivity_.this));
		// Drawn last, once baiduMap exists and center is set.
		addCenterMarker();
	}

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload triggers onViewChanged, so inflating again repeats the
        // binding and the whole map setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
