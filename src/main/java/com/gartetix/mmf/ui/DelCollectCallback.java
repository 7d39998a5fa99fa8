/*
 * Reacts to the request that removes the shown house from the collection. onStart shows a new
 * loading dialog held in the activity's loadingDialog, and each outcome cancels it. Success sets
 * collectStatus to "0" before updateCollectState redraws the control.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class DelCollectCallback extends RequestCallBack<String> {
	final HouseDetailActivity activity;

	DelCollectCallback(HouseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

		super.onStart();
		activity.loadingDialog = LoadingDialogFactory.createLoadingDialog(activity.context);
		activity.loadingDialog.show();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtil.debug("llll", "DEL_COLLECT" + "--" + "onFailure" + "--"
				+ msg);
		activity.loadingDialog.cancel();

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String result = ResponseParser.parseResponse(responseInfo.result,
				activity.context);
		LogUtil.debug("llll", "DEL_COLLECT" + "--" + "onSuccess" + "--"
				+ result);
		// A failed request leaves collectStatus untouched, so the control keeps its collected
		// look.
		activity.collectStatus = "0";
		activity.updateCollectState();
		activity.loadingDialog.cancel();

	}

}
