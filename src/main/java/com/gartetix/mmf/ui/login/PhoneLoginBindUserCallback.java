package com.gartetix.mmf.ui.login;

import com.gartetix.mmf.util.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class PhoneLoginBindUserCallback extends RequestCallBack<String>{
	final PhoneLoginCallback loginCallback;
	
	PhoneLoginBindUserCallback(PhoneLoginCallback loginCallback){
		this.loginCallback = loginCallback;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		LogUtil.log("llll", "BIND_USER"+"   onFailure"+arg1);
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		LogUtil.log("llll", "BIND_USER"+"   onSuccess"+arg0.result);
	}
}
