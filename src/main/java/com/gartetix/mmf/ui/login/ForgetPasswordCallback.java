/*
 * Handles the request that changes a forgotten password. It shows a loading dialog when the
 * request starts and cancels it on either outcome. On success it parses the JSON body:
 * responsecode 30001 shows a success toast and closes the activity, and any other code shows a
 * failure toast.
 */
package com.gartetix.mmf.ui.login;

import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

final class ForgetPasswordCallback extends RequestCallBack<String>{
	final ForgetActivity activity;
	
	ForgetPasswordCallback(ForgetActivity activity){
		this.activity = activity;
	}

	@Override
	public void onStart() {
	    super.onStart();
	    // The dialog is stored on the activity so onFailure and onSuccess cancel this same
	    // instance.
	    activity.dialog = LoadingDialogFactory.createLoadingDialog(activity.context);
	    activity.dialog.show();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtil.log("llll", "FIND_PSW"+"   onFailure"+msg);
        activity.dialog.cancel();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
        activity.dialog.cancel();
		LogUtil.log("llll", "FIND_PSW"+"   onSuccess"+response.result);
		try {
			JSONObject jsonObject = new JSONObject(response.result);
			String responsecode = jsonObject.getString("responsecode");
			if("30001".equals(responsecode)){
				activity.showToast("修改成功");
				activity.finish();
			}else{
				activity.showToast("修改失败");
			}
		} catch (JSONException e) {
			// A body that is not JSON or has no responsecode ends here: the dialog is already
			// cancelled, and only a stack trace is printed, with no toast.
			e.printStackTrace();
		}
	}
}
