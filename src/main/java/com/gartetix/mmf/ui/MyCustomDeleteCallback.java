/*
 * Handles the reply to a delete request from MyCustomActivity. A loading dialog shows on start,
 * and it is cancelled however the request ends. Code 30001 clears items, sets the state view to
 * loading and calls loadData, so the list is fetched again. Code 30008 only shows a failure toast.
 */
package com.gartetix.mmf.ui;

import org.json.JSONException;
import org.json.JSONObject;

import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.view.ViewState;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class MyCustomDeleteCallback extends RequestCallBack<String> {
		private final MyCustomActivity activity;

		MyCustomDeleteCallback(MyCustomActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onStart() {
			super.onStart();
			activity.dialog = LoadingDialogFactory
					.createLoadingDialog(activity.context);
			activity.dialog.show();
		}

		@Override
		public void onFailure(HttpException error, String errorMsg) {
			LogUtil.log("llll", "MyCustomActivity  Constant.DEL_PREFER--onFailure--"+errorMsg);
			activity.dialog.cancel();
			activity.showToast("删除失败 请重试");
		}

		@Override
		public void onSuccess(ResponseInfo<String> response) {
			LogUtil.log("llll", "MyCustomActivity  Constant.DEL_PREFER--onSuccess--"+response.result);
			// If parsing fails, responseCode keeps this initial value, which matches neither code,
			// so only the dialog is cancelled.
			String responseCode = "";
			try {
				JSONObject object = new JSONObject(response.result);
				responseCode = object.getString("responsecode");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if("30001".equals(responseCode)){
				activity.showToast("删除成功");
				//刷新定制房源列表信息
				activity.items.clear();
				activity.stateView.setViewState(ViewState.LOADING);
				activity.loadData();
			}
			if("30008".equals(responseCode)){
				activity.showToast("删除失败 请重试");
			}
			activity.dialog.cancel();

		}
	}
