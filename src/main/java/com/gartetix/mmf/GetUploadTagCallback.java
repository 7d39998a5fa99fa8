/*
 * Handles the reply to an xUtils HTTP request for MainActivity. A successful body goes through
 * ResponseParser with the activity's context, and a non-empty result is saved whole as one string
 * in the uploadtag preferences under tagListString. A failure is only logged, so any value saved
 * earlier stays in place.
 */
package com.gartetix.mmf;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

final class GetUploadTagCallback extends RequestCallBack<String> {

	final MainActivity activity;
	
	GetUploadTagCallback(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtil.log("llll", "GET_UPLOAD_TAG   onFailure" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

		LogUtil.log("llll", "GET_UPLOAD_TAG   onSuccess" + responseInfo.result);
		
		String result = ResponseParser.parseResponse(responseInfo.result, activity.context);
		if (!"".equals(result)) {
			LogUtil.log("llll", "GET_UPLOAD_TAG" + result);
			PrefsHelper tagPrefs = new PrefsHelper("uploadtag", activity.context);
			tagPrefs.putString("tagListString", result);

		}
	}

}
