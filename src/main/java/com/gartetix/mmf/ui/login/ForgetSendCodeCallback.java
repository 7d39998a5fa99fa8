/*
 * Handles the request that sends an SMS code for the forgot-password screen. A loading dialog
 * covers the request, and on success Gson maps the body to HttpResult. Code 30001 starts a
 * 60-second countdown on the activity's timer, code 10017 only shows a toast, and other codes show
 * nothing.
 */
package com.gartetix.mmf.ui.login;

import com.gartetix.mmf.pojo.HttpResult;
import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class ForgetSendCodeCallback extends RequestCallBack<String>{
	final ForgetActivity activity;
	
	ForgetSendCodeCallback(ForgetActivity activity){
		this.activity = activity;
	}

	@Override
	public void onStart() {
	    super.onStart();
	    activity.dialog = LoadingDialogFactory.createLoadingDialog(activity.context);
	    activity.dialog.show();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtil.log("llll", "GET_SIGNATURE"+"   onFailure"+msg);
        activity.dialog.cancel();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		LogUtil.log("llll", "GET_SIGNATURE"+"   onSuccess"+response.result);
        activity.dialog.cancel();
		Gson gson = new Gson(); 
    	HttpResult result = gson.fromJson(response.result, HttpResult.class);
    	if("30001".equals(result.getResponsecode())){
    		activity.showToast("验证码已发送，请查收");
    		// countdown, counting and timerTask live on the activity. The task runs at once (delay
    		// 0) and then every 1000 ms, and each tick messages the activity's handler.
    		activity.countdown = 60;
    		activity.counting = true;
    		activity.timerTask = new ForgetCountdownTask(this);
    		activity.timer.schedule(activity.timerTask, 0,  1 * 1000);
    	}else if("10017".equals(result.getResponsecode())){
    		activity.showToast("该手机号码已注册");
    	}
	}
}
