/*
 * Callback for the request that binds the stored cid to the logged-in user's uid. Success and
 * failure are only logged, and neither changes the login flow.
 */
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
	public void onFailure(HttpException error, String msg) {
		LogUtil.log("llll", "BIND_USER"+"   onFailure"+msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		LogUtil.log("llll", "BIND_USER"+"   onSuccess"+response.result);
	}
}
