package com.gartetix.mmf;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.b.c;
import com.lidroid.xutils.c.a.d;
import com.lidroid.xutils.c.h;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Caches region and area lists in the "region" preferences.
 */
final class RegionCallback extends d<String> {

	final MainActivity activity;

	RegionCallback(MainActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	@Override
	public void a(c httpexception, String s) {
		LogUtil.log("llll", "getRegion   onFailure" + s);

	}

	public final void a(h<String> responseinfo) {

		LogUtil.log("llll", "getRegion   onSuccess" + responseinfo.a);

		String s = ResponseParser.parseResponse(responseinfo.a,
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
