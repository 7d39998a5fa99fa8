/*
 * Shows a loading dialog and result toasts for a request that puts an AdminHouse listing back
 * online. onStart stores the dialog in house.dialog, and each outcome cancels it before reporting.
 * A reply with responsecode 30001 sets result 9 and finishes the screen.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class ReturnOnlineHouseCallback extends RequestCallBack<String> {

  final AdminHouse house;


  ReturnOnlineHouseCallback(final AdminHouse house) {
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
    LogUtil.log("llll", "return_online_house   onFailure" + msg);
    house.dialog.cancel();
    house.showToast("重新上架失败,请重试");
  }


  @Override
  public final void onSuccess(final ResponseInfo<String> responseInfo) {
    LogUtil.log("llll", "return_online_house   onSuccess" + responseInfo.result);
    house.dialog.cancel();
    try {
      final JSONObject json = new JSONObject(responseInfo.result);
      final String responseCode = json.getString("responsecode");
      // Other codes, a missing responsecode or invalid JSON all end in the same retry toast that
      // onFailure shows, and the screen stays open.
      if ("30001".equals(responseCode)) {
        house.showToast("房源已重新上架成功");
        house.setResult(9);
        house.finish();
      } else {
        house.showToast("重新上架失败,请重试");
      }
    } catch (final JSONException e) {
      e.printStackTrace();
      house.showToast("重新上架失败,请重试");
    }
  }

}
