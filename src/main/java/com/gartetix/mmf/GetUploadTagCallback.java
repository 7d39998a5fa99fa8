package com.gartetix.mmf;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Caches the upload tag list returned by the server.
 */
final class GetUploadTagCallback extends RequestCallBack<String> {

	final MainActivity activity;
	
	GetUploadTagCallback(MainActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	@Override
	public void onFailure(HttpException httpexception, String s) {
		LogUtil.log("llll", "GET_UPLOAD_TAG   onFailure" + s);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseinfo) {

		LogUtil.log("llll", "GET_UPLOAD_TAG   onSuccess" + responseinfo.result);
		
		// An empty parsed result leaves the earlier stored tag list untouched.
		String s = ResponseParser.parseResponse(responseinfo.result, activity.context);
		if (!"".equals(s)) {
			LogUtil.log("llll", "GET_UPLOAD_TAG" + s);
			// Stored under file "uploadtag", key "tagListString"; readers must use the same names.
			PrefsHelper prefshelper = new PrefsHelper("uploadtag", activity.context);
			prefshelper.putString("tagListString", s);

		}
	}

}
