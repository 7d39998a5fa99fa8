package com.gartetix.mmf.main;

import com.gartetix.mmf.util.LogUtil;

/**
 * Bind-user request result; both outcomes only log, so nothing changes on failure.
 */
final class BindUserCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String>
{
  final PersonLogoutDialogListener listener;

  BindUserCallback(PersonLogoutDialogListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void onFailure(com.lidroid.xutils.exception.HttpException error, String msg)
  {
    // A failure is not retried or shown to the user.
    LogUtil.log("llll", "BIND_USER   onFailure" + msg);
  }
  
  @Override
  public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response)
  {
    LogUtil.log("llll", "BIND_USER   onSuccess" + response.result);
  }
}
