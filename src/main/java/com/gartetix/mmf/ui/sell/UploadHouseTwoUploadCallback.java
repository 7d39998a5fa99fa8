/*
 * Gives feedback on the upload request: onStart creates and shows a loading dialog on the
 * activity, and both outcomes cancel it. A responsecode of 10021 shows a wrong-code toast and
 * keeps the activity open; 30001 shows success, sets result 4567 and finishes the activity.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

final class UploadHouseTwoUploadCallback extends RequestCallBack<String> {

	final UploadHouseTwoActivity activity;

	UploadHouseTwoUploadCallback(UploadHouseTwoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		LogUtil.log("llll", "UPLOAD   onFailure" + msg);
		// Relies on onStart having already set loadingDialog before this callback runs.
		activity.loadingDialog.cancel();
		activity.showToast("上传失败,请重试");
	}

	@Override
	public final void onSuccess(
			ResponseInfo<String> responseInfo) {
		LogUtil.log("llll", "UPLOAD   onSuccess" + responseInfo.result);
		activity.loadingDialog.cancel();
		JSONObject o;
		// A body without a responsecode key also throws JSONException here, so it ends at the
		// failure toast below.
		try {
			o = new JSONObject(responseInfo.result);
			String responsecode = o.getString("responsecode");
			if ("10021".equals(responsecode)) {
				activity.showToast("验证码不正确");
				return;
			}
			if ("30001".equals(responsecode)) {
				activity.showToast("上传成功");
				activity.setResult(4567);
				activity.finish();
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Any other response code, or an unparsable body, counts as a failure
		activity.showToast("上传失败,请重试");
	}

	@Override
	public final void onStart() {
		super.onStart();
		activity.loadingDialog = LoadingDialogFactory
				.createLoadingDialog(activity.context);
		activity.loadingDialog.show();
	}
}
