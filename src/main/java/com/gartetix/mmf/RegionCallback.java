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
 * Caches region and area lists in the "region" preferences.
 */
final class RegionCallback extends RequestCallBack<String> {

	final MainActivity activity;

	RegionCallback(MainActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	@Override
	public void onFailure(HttpException httpexception, String s) {
		LogUtil.log("llll", "getRegion   onFailure" + s);

	}

	public final void onSuccess(ResponseInfo<String> responseinfo) {

		LogUtil.log("llll", "getRegion   onSuccess" + responseinfo.result);

		String s = ResponseParser.parseResponse(responseinfo.result,
				activity.context);
		
		try {
			// Empty result leaves the cache unchanged.
			if (!"".equals(s)) {
				JSONObject jsonobject = new JSONObject(s);

				// get() followed by toString() accepts any JSON type, not only strings.
				String region = jsonobject.get("region")
						.toString();
				// A missing "area" key throws before any write, so region is not stored alone.
				String area = jsonobject.getString("area")
						.toString();
				
				LogUtil.log("llll", "r  " + region);
				LogUtil.log("llll", "a  " + area);

				PrefsHelper prefshelper = new PrefsHelper("region",
						activity.context);
				prefshelper.putString("regionListString", region);
				prefshelper.putString("areaListString", area);

			}

		} catch (JSONException jsonexception) {
			// Parse errors are swallowed.
			jsonexception.printStackTrace();
		}

	}

}
