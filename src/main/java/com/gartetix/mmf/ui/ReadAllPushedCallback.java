/*
 * Handles the reply to marking all pushed houses as read by rebuilding the PushHistory list from
 * scratch. Failures are only logged and leave the list as it is.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

final class ReadAllPushedCallback extends RequestCallBack<String> {

  final PushHistory history;

  ReadAllPushedCallback(final PushHistory history) {
    super();
    this.history = history;
  }


  @Override
  public final void onStart() {
    super.onStart();
  }


  @Override
  public final void onFailure(final HttpException error, final String msg) {
    LogUtil.log("llll", "PushHistory  Constant.READ_ALL_PUSHED_HOUSE_ANDROID--onFailure--" + msg);
  }


  @Override
  public final void onSuccess(final ResponseInfo<String> responseInfo) {
    LogUtil.log("llll", "PushHistory  Constant.READ_ALL_PUSHED_HOUSE_ANDROID--onSuccess--" + ResponseParser.parseResponse(responseInfo.result, history.context));
    // This runs after any successful HTTP reply, whatever ResponseParser returns. The list is
    // emptied and the adapter told before reloading, and pageNumber goes back to 1 so that
    // ShowPushedCallback treats the reload as a first page.
    history.houses.clear();
    history.adapter.notifyDataSetChanged();
    history.pageNumber = 1;
    history.loadPushedHouses();
  }

}
