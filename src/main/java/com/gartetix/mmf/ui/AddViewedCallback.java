/*
 * Listener for the request that records a house as viewed from HouseDetailActivity; it shows
 * nothing to the user and only logs the failure message or the raw response body, while onStart
 * does nothing.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.request.ResponseListener;
import com.gartetix.mmf.util.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 添加已看回调
 *
 */
final class AddViewedCallback implements ResponseListener {
  final HouseDetailActivity activity;

  AddViewedCallback(HouseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final void onFailure(HttpException error, String message) {
    LogUtil.log("llll", "BuyFragment  Constant.ADD_VIEWED--onFailure--" + message);
  }

  @Override
  public final void onSuccess(ResponseInfo<String> responseInfo) {
    LogUtil.log("llll", "BuyFragment  Constant.ADD_VIEWED--onSuccess--"
        + responseInfo.result);
  }
}
