/*
 * Wraps a request sent before dialing from HouseDetailActivity. onStart shows a loading dialog
 * that both outcomes cancel. Success and failure then both start an ACTION_CALL intent to
 * activity.ownerPhone, so the call goes ahead whatever the server answers.
 */
package com.gartetix.mmf.ui;

import android.content.Intent;
import android.net.Uri;

import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 拨打号码回调
 *
 */
final class HouseCallCallback extends RequestCallBack<String> {
  final HouseDetailActivity activity;

  HouseCallCallback(HouseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStart() {
    super.onStart();
    activity.loadingDialog = LoadingDialogFactory.createLoadingDialog(activity.context);
    activity.loadingDialog.show();
  }

  @Override
  public final void onFailure(HttpException error, String message) {
    activity.loadingDialog.cancel();
    LogUtil.log("llll", "HOUSE_CALL   onFailure" + message);
    // ACTION_CALL places the call directly, which Android allows only when the app holds the
    // CALL_PHONE permission.
    Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + activity.ownerPhone));
    activity.startActivity(phoneIntent);
  }

  @Override
  public final void onSuccess(ResponseInfo<String> responseInfo) {
    activity.loadingDialog.cancel();
    LogUtil.log("llll", "HOUSE_CALL   onSuccess" + responseInfo.result);
    Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + activity.ownerPhone));
    activity.startActivity(phoneIntent);
  }
}
