/*
 * Reacts to the request that marks the shown house as collected. onStart builds a fresh loading
 * dialog into the activity's loadingDialog field, and both outcomes cancel that same field, so
 * nothing else should replace it while the request runs. Success sets collectStatus to "1" and
 * redraws the control through updateCollectState.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class AddCollectCallback extends RequestCallBack<String> {
	final HouseDetailActivity activity;

	AddCollectCallback(HouseDetailActivity activity) {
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
		LogUtil.debug("llll", "ADD_HOUSE_COLLECT" + "--" + "onFailure" + "--"
				+ msg);
		activity.loadingDialog.cancel();

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String result = ResponseParser.parseResponse(responseInfo.result,
				activity.context);

		LogUtil.debug("llll", "ADD_HOUSE_COLLECT" + "--" + "onSuccess" + "--"
				+ result);
		// Success only means a response arrived; the parsed result is logged here, not checked.
		activity.collectStatus = "1";
		activity.updateCollectState();
		activity.loadingDialog.cancel();
	}

}
