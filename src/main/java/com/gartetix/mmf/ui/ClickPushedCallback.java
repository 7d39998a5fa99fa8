/*
 * Receives the reply to the click record that PushedItemClickListener posts when a pushed house is
 * opened. It only logs and never touches the UI, so a failed request leaves the screen unchanged.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

final class ClickPushedCallback extends RequestCallBack<String> {
  final PushedItemClickListener parent;

  ClickPushedCallback(final PushedItemClickListener parent) {
    super();
    this.parent = parent;
  }


  @Override
  public final void onStart() {
    super.onStart();
  }


  @Override
  public final void onFailure(final HttpException error, final String msg) {
    LogUtil.log("llll", "PushHistory  Constant.CLICK_PUSHED_ANDROID--onFailure--" + msg);
  }


  @Override
  public final void onSuccess(final ResponseInfo<String> responseInfo) {
    // The raw reply goes through ResponseParser with the history screen's context, which is
    // reached through parent.history.
    LogUtil.log("llll", "PushHistory  Constant.CLICK_PUSHED_ANDROID--onSuccess--"
        + ResponseParser.parseResponse(responseInfo.result, parent.history.context));

  }

}
