package com.gartetix.mmf;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Caches the house filter lists into the "ChooseHouseData" preferences.
 */
final class HouseFilterCallback extends RequestCallBack<String> {

	final MainActivity activity;

	HouseFilterCallback(MainActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	@Override
	public void onFailure(HttpException httpexception, String s) {
		LogUtil.log("llll", "get_house_filter_list   onFailure" + s);

	}

	public final void onSuccess(ResponseInfo<String> responseinfo) {
		
		LogUtil.log("llll", "get_house_filter_list   onSuccess" + responseinfo.result);

		String s = ResponseParser.parseResponse(responseinfo.result,
				activity.context);
		
		LogUtil.log("llll", "get_house_filter_list   onSuccess  处理后" + s);
		try {
			// Empty result skips all writes.
			if (!"".equals(s)) {
				// Every key must be present: getString throws on the first missing one, before any
				// write, so nothing is stored.
				JSONObject jsonobject = new JSONObject(s);

				String shoujia = jsonobject.getString("售价").toString();
				String huxing = jsonobject.getString("户型").toString();
				String mianji = jsonobject.getString("面积").toString();
				String region = jsonobject.getString("region").toString();
				String area = jsonobject.getString("area").toString();
				// All five values are written together, so the stored set comes from a single
				// response.
				PrefsHelper prefshelper = new PrefsHelper("ChooseHouseData",
						activity.context);
				prefshelper.putString("shoujia", shoujia);
				prefshelper.putString("huxing", huxing);
				prefshelper.putString("mianji", mianji);
				prefshelper.putString("region", region);
				prefshelper.putString("area", area);

			}

		} catch (JSONException jsonexception) {
			// Malformed JSON is logged only; earlier cached values stay.
			jsonexception.printStackTrace();
		}

	}

}
