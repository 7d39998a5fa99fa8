/*
 * Saves the region and area lists from a server reply for MainActivity. When the parsed result is
 * not empty, onSuccess reads region and area from the JSON object and stores them in the region
 * preferences under regionListString and areaListString. onFailure only logs.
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

final class RegionCallback extends RequestCallBack<String> {

	final MainActivity activity;

	RegionCallback(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtil.log("llll", "getRegion   onFailure" + msg);

	}

	public final void onSuccess(ResponseInfo<String> responseInfo) {

		LogUtil.log("llll", "getRegion   onSuccess" + responseInfo.result);

		String result = ResponseParser.parseResponse(responseInfo.result,
				activity.context);
		
		try {
			if (!"".equals(result)) {
				JSONObject json = new JSONObject(result);

				// get(...).toString() keeps the region value's JSON text whatever its type. Both
				// reads come before the writes, so a missing key throws before anything is stored.
				String region = json.get("region")
						.toString();
				String area = json.getString("area");
				
				LogUtil.log("llll", "r  " + region);
				LogUtil.log("llll", "a  " + area);

				PrefsHelper regionPrefs = new PrefsHelper("region",
						activity.context);
				regionPrefs.putString("regionListString", region);
				regionPrefs.putString("areaListString", area);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
