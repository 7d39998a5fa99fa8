/*
 * Handles a tap on one of the map's category tabs. It resets the tab icons, marks the tapped tab
 * as selected with blue text and its own icon, and runs a nearby POI search around the activity's
 * center, using the tab's label as the keyword.
 */
package com.gartetix.mmf.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.gartetix.mmf.R;
import com.gartetix.mmf.util.LogUtil;

final class MapTabClickListener implements View.OnClickListener {
	final BaiduMapActivity activity;
	private final RelativeLayout layout;

	MapTabClickListener(BaiduMapActivity activity,RelativeLayout layout) {
		this.activity = activity;
		this.layout=layout;
	}

	@Override
	public void onClick(View v) {
		activity.updateTabIcons();
		// The layout's tag must be an Integer; indexes 0 to 8 pick an icon, and any other value
		// leaves the icon as updateTabIcons set it.
		activity.selectedIndex = (Integer) layout.getTag();
		// The layout must hold the icon ImageView as child 0 and the label TextView as child 1.
		TextView text = (TextView)layout.getChildAt(1);
		text.setTextColor(Color.parseColor("#327cff"));
		ImageView view = (ImageView) layout.getChildAt(0);
		String query = text.getText().toString().trim();
		switch (activity.selectedIndex) {
		case 0:
			view.setImageResource(R.drawable.map_bus);
			break;
		case 1:
			view.setImageResource(R.drawable.map_canyin);
			break;
		case 2:
			view.setImageResource(R.drawable.map_gouwu);
			break;
		case 3:
			view.setImageResource(R.drawable.map_hospital);
			break;
		case 4:
			view.setImageResource(R.drawable.map_school);
			break;
		case 5:
			view.setImageResource(R.drawable.map_metro);
			break;
		case 6:
			view.setImageResource(R.drawable.map_car);
			break;
		case 7:
			view.setImageResource(R.drawable.map_service);
			break;
		case 8:
			view.setImageResource(R.drawable.map_yinhang);
			break;
			

		}
		LogUtil.debug("llll", "查询关键词-----" + query);
		// Searches within a radius of 1000 around activity.center for at most 10 results per page;
		// results come back through the poiSearch result listener.
		activity.poiSearch.searchNearby(new PoiNearbySearchOption().radius(1000).pageCapacity(10)
				.keyword(query).location(activity.center));
	}
}
