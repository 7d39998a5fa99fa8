/*
 * Acts on a tapped row of HouseUploadedActivity according to the house's status string. "1" and
 * "3" only show a toast. "2" opens HouseDetailActivity_ with the house as JSON plus its id. Any
 * other status does nothing.
 */
package com.gartetix.mmf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.util.LogUtil;
import com.google.gson.Gson;

final class HouseUploadedItemClickListener implements AdapterView.OnItemClickListener {
		private final HouseUploadedActivity activity;
		HouseUploadedItemClickListener(
				HouseUploadedActivity activity) {
			this.activity = activity;
		}

		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Row positions are one ahead of houses, so position 1 maps to houses.get(0).
			SimpleHouse house = activity.houses.get(position-1);
			LogUtil.log("llll", "HouseUploadedActivity state--"+house.getStatus());
			if("1".equals(house.getStatus())){
				//显示审核中提示
				activity.showToast("房源正在审核中");
			}
			if("2".equals(house.getStatus())){
				//显示房源详情
				String houseId = house.getId();
				Intent intent =new Intent();
				Gson gson = new Gson();
	    		intent.putExtra("json", gson.toJson(house));
	    		intent.putExtra("id", houseId);
	    		intent.setClass(activity.context, HouseDetailActivity_.class);
	    		activity.startActivity(intent);
			}
			if("3".equals(house.getStatus())){
				//显示已下架提示
				activity.showToast("房源已下架");
			}
		}
	}
