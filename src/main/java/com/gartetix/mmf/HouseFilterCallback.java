/*
 * Stores the house-filter options from a server reply for MainActivity. onSuccess runs the body
 * through ResponseParser, reads five values from the resulting JSON object and writes each one as
 * text into the ChooseHouseData preferences. onFailure only logs the message.
 */
package com.gartetix.mmf;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class HouseFilterCallback extends RequestCallBack<String> {

	final MainActivity activity;

	HouseFilterCallback(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtil.log("llll", "get_house_filter_list   onFailure" + msg);

	}

	public final void onSuccess(ResponseInfo<String> responseInfo) {
		
		LogUtil.log("llll", "get_house_filter_list   onSuccess" + responseInfo.result);

		String result = ResponseParser.parseResponse(responseInfo.result,
				activity.context);
		
		LogUtil.log("llll", "get_house_filter_list   onSuccess  处理后" + result);
		try {
			if (!"".equals(result)) {
				JSONObject json = new JSONObject(result);

				// All five reads come before the first write. A reply missing any key throws
				// JSONException at that read, which the catch below handles, so every stored value
				// stays as it was and no partial set is written.
				String shoujia = json.getString("售价");
				String huxing = json.getString("户型");
				String mianji = json.getString("面积");
				String region = json.getString("region");
				String area = json.getString("area");
				PrefsHelper filterPrefs = new PrefsHelper("ChooseHouseData",
						activity.context);
				filterPrefs.putString("shoujia", shoujia);
				filterPrefs.putString("huxing", huxing);
				filterPrefs.putString("mianji", mianji);
				filterPrefs.putString("region", region);
				filterPrefs.putString("area", area);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
