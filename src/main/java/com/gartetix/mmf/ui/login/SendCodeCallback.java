/*
 * Handles the SMS code request made by PhoneLoginFragment. A loading dialog covers the request,
 * and on success Gson maps the body to HttpResult. Code 30001 starts the fragment's countdown,
 * codes 10017 and 10018 each show their own toast, and any other code shows nothing.
 */
package com.gartetix.mmf.ui.login;

import com.gartetix.mmf.pojo.HttpResult;
import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class SendCodeCallback extends RequestCallBack<String>{
	final PhoneLoginFragment fragment;
	
	SendCodeCallback(PhoneLoginFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
	    super.onStart();
	    fragment.dialog = LoadingDialogFactory.createLoadingDialog(fragment.getActivity());
	    fragment.dialog.show();
	}		

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtil.log("llll", "GET_SIGNATURE"+"   onFailure"+msg);
        fragment.dialog.cancel();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		LogUtil.log("llll", "GET_SIGNATURE"+"   onSuccess"+response.result);
        fragment.dialog.cancel();
		Gson gson = new Gson(); 
    	HttpResult result = gson.fromJson(response.result, HttpResult.class);
    	if("30001".equals(result.getResponsecode())){
    		fragment.showToast("验证码已发送，请查收");
    		// The first tick runs at once (delay 0), so the button shows 59 immediately. The 60th
    		// tick, about 59 seconds later, reaches 0 and ends the countdown.
    		fragment.secondsLeft = 60;
    		fragment.counting = true;
    		fragment.countdownTask = new SendCodeCountdownTask(this);
    		fragment.countdownTimer.schedule(fragment.countdownTask, 0,  1 * 1000);
    	}else if("10017".equals(result.getResponsecode())){
    		fragment.showToast("该手机号码已注册");
    	}else if("10018".equals(result.getResponsecode())){
    		fragment.showToast("申请验证码次数超过限制");
    	}
	}
}
