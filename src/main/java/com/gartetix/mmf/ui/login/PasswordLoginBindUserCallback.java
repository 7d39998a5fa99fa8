/*
 * Callback for the bind request that PasswordLoginCallback sends after a successful login. It only
 * logs the outcome, so success or failure of the bind never changes navigation or what the user
 * sees.
 */
package com.gartetix.mmf.ui.login;

import com.gartetix.mmf.util.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class PasswordLoginBindUserCallback extends RequestCallBack<String>{

	final PasswordLoginCallback loginCallback;
	
	PasswordLoginBindUserCallback(PasswordLoginCallback loginCallback){
		this.loginCallback = loginCallback;
	}
	
	@Override
	public final void onFailure(HttpException error, String msg) {
		LogUtil.log("llll", "BIND_USER   onFailure" + msg);
	}
 
	@Override
	public final void onSuccess(ResponseInfo<String> response) {
		LogUtil.log("llll", "BIND_USER   onSuccess" + response.result);
	}
}
