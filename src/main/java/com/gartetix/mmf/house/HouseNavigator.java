package com.gartetix.mmf.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.ui.HouseDetailActivity_;
import com.gartetix.mmf.util.LogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 打开房源详情页
 */
public final class HouseNavigator {

    public static void openHouseDetail(int position, ArrayList<SimpleHouse> houses, Context context, Activity from) {
        SimpleHouse house = houses.get(position);
        Intent intent = new Intent();
        Gson gson = new Gson();
        intent.putExtra("json", gson.toJson(house));
        LogUtil.log("llll", "click  housedetail" + gson.toJson(house));
        intent.putExtra("id", house.getId());
        intent.setClass(context, HouseDetailActivity_.class);
        from.startActivity(intent);
    }
}
