/*
 * Handles the reply to the verification-code request. A loading dialog covers the request from
 * onStart until either outcome cancels it. On success the body is read as an HttpResult, and its
 * response code selects a toast. Code 30001 also starts a 60-second countdown that ticks once a
 * second. It does this by setting countdownSeconds and codeSending and scheduling a new
 * UploadHouseTwoCountdownTask on the activity's countdownTimer.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.pojo.HttpResult;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.LoadingDialogFactory;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class UploadHouseTwoSignatureRequestCallback extends RequestCallBack<String> {

	final UploadHouseTwoActivity activity;

	UploadHouseTwoSignatureRequestCallback(UploadHouseTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The dialog is stored on the activity so that onFailure and onSuccess can cancel the same
		// instance.
		activity.loadingDialog = LoadingDialogFactory.createLoadingDialog(activity.context);
		activity.loadingDialog.show();
	}

	@Override
	public void onFailure(HttpException exception, String responseMsg) {
		LogUtil.debug("llll", "GET_SIGNATURE   onFailure" + responseMsg);
		activity.loadingDialog.cancel();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		LogUtil.debug("llll", "GET_SIGNATURE   onSuccess" + response.result);
		activity.loadingDialog.cancel();
		Gson gson = new Gson();
		HttpResult rs = null;
		try {
			rs = gson.fromJson(response.result, HttpResult.class);
		} catch (JsonSyntaxException e) {
			// rs stays null: an unreadable body is taken as an empty one
		}
		// An empty or unreadable body shows nothing, as other codes do.
		if (rs == null) {
			return;
		}
		if ("30001".equals(rs.getResponsecode())) {
			activity.showToast("验证码已发送，请查收");
			activity.countdownSeconds = 60;
			activity.codeSending = true;
			activity.countdownTask = new UploadHouseTwoCountdownTask(this);
			// A delay of 0 with a period of 1000 ms makes the first tick run at once, so the
			// button reads 59 straight away.
			activity.countdownTimer.schedule(activity.countdownTask, 0, 1000);
		} else if ("10017".equals(rs.getResponsecode())) {
			activity.showToast("该手机号码已注册");
		} else if ("10018".equals(rs.getResponsecode())) {
			activity.showToast("申请验证码次数超过限制");
		}
	}
}
