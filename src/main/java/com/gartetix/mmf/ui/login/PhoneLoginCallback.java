/*
 * Receives the result of a phone-and-code login for PhoneLoginFragment. On success the body goes
 * through ResponseParser, and a non-empty result is saved as the current user with loginflag set.
 * It then posts a bind request pairing the stored cid with the user's uid, and routes on the
 * fragment's fromPage: wdxq opens one of two community screens, tosell opens the house upload
 * screen, and anything else returns the username with result code 2002. An empty parse result or a
 * network failure shows a login-failed toast.
 */
package com.gartetix.mmf.ui.login;

import android.content.Intent;

import com.gartetix.mmf.R;
import com.gartetix.mmf.request.ResponseListener;
import com.gartetix.mmf.pojo.User;
import com.gartetix.mmf.ui.sell.UploadHouseOneActivity_;
import com.gartetix.mmf.ui.xiaoqu.Community_;
import com.gartetix.mmf.ui.xiaoqu.IntroCommunity_;
import com.gartetix.mmf.util.CommonUtils;
import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.util.ResponseParser;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

final class PhoneLoginCallback implements ResponseListener {
	final PhoneLoginFragment fragment;
	
	// When set, phone and code are handed back to the caller instead of completing the login flow
	private final boolean resultMode;
	/**
	 * The submitted number and SMS code are kept for handing back to the caller in resultMode.
	 */
	private final String phone;
	private final String sign;
	
	PhoneLoginCallback(PhoneLoginFragment fragment, String phone, String sign){
		this.fragment = fragment;
		this.resultMode = false;
		this.phone=phone;
		this.sign=sign;
	}
	
	@Override
	public void onStart() {
		// The dialog is stored on the fragment so onSuccess and onFailure cancel this same
		// instance.
		fragment.dialog = LoadingDialogFactory.createLoadingDialog(fragment.getActivity());
		fragment.dialog.show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		fragment.dialog.cancel();
		String result=response.result;
		LogUtil.log("llll", "login onSuccess"+"   "+result);
		// The parsed string decides the outcome: an empty string counts as a failed login, and
		// anything else is the user JSON that is stored and mapped to User.
		result=ResponseParser.parseResponse(result, fragment.getActivity());
		if(!"".equals(result)){
			LogUtil.log("llll", "login onSuccess"+"   "+"--"+result);
			PrefsHelper configUtil=new PrefsHelper("user",fragment.getActivity());
			// Both values go to the user preferences file, which later screens can read to know
			// who is logged in.
			configUtil.putString("currentUser", result);
			configUtil.putBoolean("loginflag",true);
			
			if(resultMode){
				Intent intent=new Intent();
				intent.putExtra("phone", phone);
				intent.putExtra("sign", sign);
				fragment.getActivity().setResult(5421, intent);
				fragment.getActivity().finish();
				return;
			}
			
			Gson gson = new Gson();
        	User user=gson.fromJson(result, User.class);
        	
			// cid falls back to an empty string when none was saved, and the bind request is sent
			// with it either way.
			String cid=configUtil.getStringWithDefault("cid", "");
			
			RequestParams p = new RequestParams();
			
	        p.addBodyParameter("cid",cid);
	        p.addBodyParameter("uid",user.getUid());
	        
	        // The bind request is not awaited: navigation below runs at once, and its outcome is
	        // only logged.
	        new HttpUtils().send(HttpMethod.POST, "http://house-app.example/apiv3/api_for_android/user_bind_app_android", p, new PhoneLoginBindUserCallback(this));
			
			// fromPage was set through setFromPage from the activity's action, and chooses where
			// the user goes after login.
			if("wdxq".equals(fragment.fromPage)){
				PrefsHelper prefs2=new PrefsHelper("config",fragment.getActivity());
				// isdesxiaoqu in the config preferences chooses between Community_ when true and
				// IntroCommunity_ otherwise; both branches close the login activity.
				boolean isdesxiaoqu=prefs2.getBoolean("isdesxiaoqu");
				if(isdesxiaoqu){
					Intent intent=new Intent();
					intent.setClass(fragment.getActivity(), Community_.class);
					fragment.startActivity(intent);
					fragment.getActivity().finish();
				}else{
					Intent intent=new Intent();
					intent.setClass(fragment.getActivity(), IntroCommunity_.class);
					fragment.startActivity(intent);
					fragment.getActivity().finish();
				}
			}else if("tosell".equals(fragment.fromPage)){
				Intent intent=new Intent();
				intent.setClass(fragment.getActivity(), UploadHouseOneActivity_.class);
				fragment.startActivity(intent);
				fragment.getActivity().finish();
			}else{
				// Any other source, including the default empty fromPage, returns to the caller
				// with result code 2002 and the username in the name extra.
				Intent intent=new Intent();
				intent.putExtra("name", user.getUsername());
				fragment.getActivity().setResult(2002, intent);
				fragment.getActivity().finish();
			}
		}else{
			//登录失败
			CommonUtils.showToast(fragment.getActivity(), R.id.ll_person_login, "登录失败");
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// The dialog from onStart is cancelled before the failure toast so it does not stay on
		// screen.
		fragment.dialog.cancel();
		LogUtil.log("llll", "login onFailure"+"   "+msg);
		CommonUtils.showToast(fragment.getActivity(), R.id.ll_person_login, "登录失败");
	}
}
