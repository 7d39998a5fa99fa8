/*
 * Drives the loading dialog and the result toasts for a request that deletes a house from the
 * AdminHouse screen. onStart creates the dialog, stores it in house.dialog and shows it, and both
 * outcomes cancel it before reporting. Only a parsed reply whose responsecode is 30001 closes the
 * screen, with result 9.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class DelAgentHouseCallback extends RequestCallBack<String> {

  final AdminHouse house;


  DelAgentHouseCallback(final AdminHouse house) {
    super();
    this.house = house;
  }


  @Override
  public final void onStart() {
    super.onStart();
    house.dialog = LoadingDialogFactory.createLoadingDialog(house.context);
    house.dialog.show();
  }


  @Override
  public final void onFailure(final HttpException error, final String msg) {
    LogUtil.log("llll", "del_agent_house_by_id   onFailure" + msg);
    house.dialog.cancel();
    house.showToast("删除失败,请重试");
  }


  @Override
  public final void onSuccess(final ResponseInfo<String> responseInfo) {
    LogUtil.log("llll", "del_agent_house_by_id   onSuccess" + responseInfo.result);
    house.dialog.cancel();
    try {
      final JSONObject json = new JSONObject(responseInfo.result);
      final String responseCode = json.getString("responsecode");
      // Any other code, a reply without responsecode, or text that is not valid JSON (caught
      // below) shows the same retry toast as onFailure.
      if ("30001".equals(responseCode)) {
        house.showToast("删除成功");
        house.setResult(9);
        house.finish();
      } else {
        house.showToast("删除失败,请重试");
      }
    } catch (final JSONException e) {
      e.printStackTrace();
      house.showToast("删除失败,请重试");
    }
  }

}
