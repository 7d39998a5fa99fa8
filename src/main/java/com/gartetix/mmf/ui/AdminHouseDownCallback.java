/*
 * Handles the server reply to a take-down request sent from AdminHouse. A loading dialog opens
 * when the request starts and closes when it fails or succeeds, and the response code picks the
 * toast to show. Only code 30001 counts as success: it sets result 9 on the activity and finishes
 * it, so the caller can react.
 */
package com.gartetix.mmf.ui;

import org.json.JSONException;
import org.json.JSONObject;

import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class AdminHouseDownCallback extends RequestCallBack<String>{
	private final AdminHouse activity;
	
	AdminHouseDownCallback(AdminHouse activity){
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// The dialog is stored on the activity so that onFailure and onSuccess can cancel it; both
		// rely on onStart having run first.
		activity.dialog = LoadingDialogFactory.createLoadingDialog(activity.context);
		activity.dialog.show();
	}
	
	public void onFailure(HttpException error, String errorMsg) {
		LogUtil.log("llll", "agent_down_house   onFailure"+errorMsg);
		activity.dialog.cancel();
		activity.showToast("下架失败,请重试");
	}

	public void onSuccess(ResponseInfo<String> response) {
		activity.dialog.cancel();
		LogUtil.log("llll", "agent_down_house   onSuccess"+response.result);
		//解析服务器返回码
		try {
			JSONObject object = new JSONObject(response.result);
			String responseCode = object.getString("responsecode");
			if("10014".equals(responseCode)){
				activity.showToast("缺少参数");
			}
			else if("60001".equals(responseCode)){
				activity.showToast("不是经纪人权限");
			}
			else if("60005".equals(responseCode)){
				activity.showToast("不存在此房源");
			}
			else if("30001".equals(responseCode)){
				activity.showToast("下架成功");
				//需要回传值
				activity.setResult(9);
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.showToast("下架失败,请重试");
		}

		
	}
}
