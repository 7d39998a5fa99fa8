package com.gartetix.mmf.adapter;

import android.content.Intent;
import android.view.View;

import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.ui.HouseDetailActivity_;
import com.google.gson.Gson;

/**
 * 房源标签栏点击: 打开该房源详情
 */
final class HouseTagsClickListener implements View.OnClickListener {
	final HouseDetailAdapter adapter;
	final SimpleHouse house;

	HouseTagsClickListener(HouseDetailAdapter adapter, SimpleHouse house) {
		this.adapter = adapter;
		this.house = house;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("json", new Gson().toJson(house));
		intent.putExtra("id", house.getId());
		intent.setClass(adapter.context, HouseDetailActivity_.class);
		adapter.context.startActivity(intent);
	}
}
