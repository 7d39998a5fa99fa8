/*
 * Handles the login response. onStart creates and shows the fragment's loading dialog, and both
 * outcomes cancel it, so onStart must run first. On success, ResponseParser turns the body into a
 * user JSON string, and a non-empty result is saved to the "user" preferences with the login flag.
 * A bind request then pairs the stored cid with the user's uid, and the fragment's source picks
 * the next screen. An empty result and a failed request both show the same failure toast.
 */
package com.gartetix.mmf.ui.login;

import android.content.Intent;

import com.gartetix.mmf.R;
import com.gartetix.mmf.pojo.User;
import com.gartetix.mmf.request.ResponseListener;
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
import com.lidroid.xutils.http.client.HttpRequest;

final class PasswordLoginCallback implements ResponseListener {

	final LoginFragment fragment;

	PasswordLoginCallback(LoginFragment fr) {
		this.fragment = fr;
	}

	@Override
	public final void onStart() {
		fragment.dialog = LoadingDialogFactory
				.createLoadingDialog(fragment.getActivity());
		fragment.dialog.show();
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		fragment.dialog.cancel();

		LogUtil.log("llll", "login onFailure   " + msg);
		CommonUtils.showToast(fragment.getActivity(), R.id.textView_toast, "登录失败");
	}

	@Override
	public final void onSuccess(ResponseInfo<String> response) {
		fragment.dialog.cancel();

		String result = response.result;
		LogUtil.log("llll", "login onSuccess   " + result);

		String currentUser = ResponseParser.parseResponse(result,
						fragment.getActivity());
						
		if(!"".equals(currentUser)){
			
			PrefsHelper preUser = new PrefsHelper("user",
					fragment.getActivity());
			// Read before the user is saved; a cid that was never stored is sent as an empty
			// string.
			String cid = preUser.getStringWithDefault("cid", "");
			preUser.putString("currentUser", currentUser);
			preUser.putBoolean("loginflag", true);
			
			Gson gson = new Gson();
			User user = gson.fromJson(currentUser, User.class);
			
			RequestParams paras = new RequestParams();
			paras.addBodyParameter("cid", cid);
			paras.addBodyParameter("uid", user.getUid());
			
			HttpUtils http = new HttpUtils();
			// The navigation below goes ahead without waiting for this bind response.
			http.send(HttpRequest.HttpMethod.POST, "http://api.example/apiv3/api_for_android/user_bind_app_android",
					paras, new PasswordLoginBindUserCallback(this));

			// Where to go after login depends on the screen that opened it
			if ("wdxq".equals(fragment.source)) {

				// For source wdxq, the config flag isdesxiaoqu leads to Community_ when true and
				// to IntroCommunity_ otherwise.
				PrefsHelper preConfig = new PrefsHelper("config",
						fragment.getActivity());
				boolean isdex = preConfig.getBoolean("isdesxiaoqu");
				if (isdex) {
					Intent intent = new Intent();
					intent.setClass(fragment.getActivity(), Community_.class);
					fragment.startActivity(intent);
					// Each navigating branch finishes the host activity so that Back does not
					// return to the login screen.
					fragment.getActivity().finish();
				} else {
					Intent intent = new Intent();
					intent.setClass(fragment.getActivity(),
							IntroCommunity_.class);
					fragment.startActivity(intent);
					fragment.getActivity().finish();
				}
			} else if ("tosell".equals(fragment.source)) {
				Intent intent = new Intent();
				intent.setClass(fragment.getActivity(),
						UploadHouseOneActivity_.class);
				fragment.startActivity(intent);
				fragment.getActivity().finish();
			} else {
				Intent intent = new Intent();
				intent.putExtra("name", user.getUsername());
				// Any other source, including the empty default, returns result 2002 with the user
				// name to the activity that started the login.
				fragment.getActivity().setResult(2002, intent);
				fragment.getActivity().finish();
			}
		}
		else {
			CommonUtils.showToast(fragment.getActivity(), R.id.textView_toast, "登录失败");
		}
	}
}
