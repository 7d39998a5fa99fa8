/*
 * Handles the answer to the request that adds a custom house preference for CustomActivity.
 * onStart creates and shows a loading dialog, and onFailure and onSuccess both cancel it first, so
 * onStart must run before either of them. On success, the JSON field responsecode picks the
 * outcome: one code shows a success toast and closes the activity, and another reports that the
 * limit is reached. Any other code, or a body that fails to parse, shows nothing.
 */
package com.gartetix.mmf.ui;

import org.json.JSONException;
import org.json.JSONObject;

import com.gartetix.mmf.request.ResponseListener;
import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 添加定制房源接口回调
 *
 */
final class AddHousePreferCallback implements ResponseListener {
  final CustomActivity activity; //目标对象

  AddHousePreferCallback(CustomActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStart() {
    activity.loadingDialog = LoadingDialogFactory.createLoadingDialog(activity.context);
    activity.loadingDialog.show();
  }

  @Override
  public final void onFailure(HttpException error, String message) {
    activity.loadingDialog.cancel();
    LogUtil.log("llll", "CustomActivity  Constant.ADD_HOUSE_PREFER--onFailure--" + message);
    activity.showToast("" + error.getExceptionCode());
  }

  @Override
  public final void onSuccess(ResponseInfo<String> responseInfo) {
    activity.loadingDialog.cancel();
    String response = responseInfo.result;
    LogUtil.log("llll", "CustomActivity  Constant.ADD_HOUSE_PREFER--onSuccess--" + response);
    // Stays empty if the body is not JSON or lacks the field, so neither branch below matches.
    String responsecode = "";

    try {
      JSONObject json = new JSONObject(response);
      responsecode = json.getString("responsecode");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    if ("30001".equals(responsecode)) {
      activity.showToast("添加成功");
      activity.finish();
    }

    if ("30009".equals(responsecode)) {
      activity.showToast("添加失败 " + "   " + "定制房源数量已达上限");
    }
  }
}
