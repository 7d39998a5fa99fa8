/*
 * Handles the registration response. A failed request and code 10017 only show a toast. Code 30001
 * shows a success toast and ends the activity through finishWithResult(true).
 */
package com.gartetix.mmf.ui.login;

import com.gartetix.mmf.pojo.HttpResult;
import com.gartetix.mmf.util.LogUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class RegisterCallback extends RequestCallBack<String> {

	final RegisterActivity activity;

	RegisterCallback(RegisterActivity act) {
		this.activity = act;
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		LogUtil.log("llll", "REGISTER_NEW   onFailure" + msg);
		activity.showToast("注册失败");
	}

	@Override
	public final void onSuccess(ResponseInfo<String> response) {
		LogUtil.log("llll", "REGISTER_NEW   onSuccess" + response.result);

		Gson gson = new Gson();
		HttpResult result = gson.fromJson(response.result, HttpResult.class);

		// Any other code, or a body without responsecode, falls through here with no message to
		// the user.
		if ("30001".equals(result.getResponsecode())) {
			activity.showToast("注册成功");
			 activity.finishWithResult(true);
		} else if ("10017".equals(result.getResponsecode())) {
			activity.showToast("该手机号码已注册");
		}
	}
}
