/*
 * Handles the verification-code request. onStart shows a loading dialog stored on the activity,
 * and both result paths cancel that same dialog. On success it reads the body as an HttpResult and
 * chooses by response code: "30001" starts a sixty-second countdown, two other codes show a toast,
 * and any other code does nothing.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.pojo.HttpResult;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.LoadingDialogFactory;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class SignatureRequestCallback extends RequestCallBack<String> {
  final SellThreeActivity activity;

  SignatureRequestCallback(SellThreeActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The dialog is kept on the activity so the failure and success callbacks can cancel this
    // instance.
    this.activity.loadingDialog = LoadingDialogFactory.createLoadingDialog(this.activity.context);
    this.activity.loadingDialog.show();
  }

  @Override
  public void onFailure(HttpException error, String msg) {
    LogUtil.log("llll", "GET_SIGNATURE   onFailure" + msg);
    // A failed request only closes the dialog and tells the user nothing.
    this.activity.loadingDialog.cancel();
  }

  @Override
  public void onSuccess(ResponseInfo<String> value) {
    LogUtil.log("llll", "GET_SIGNATURE   onSuccess" + value.result);
    this.activity.loadingDialog.cancel();
    Gson gson = new Gson();
    HttpResult result = null;
    try {
      result = gson.fromJson(value.result, HttpResult.class);
    } catch (JsonSyntaxException e) {
      // result stays null: an unreadable body is taken as an empty one
    }
    // An empty or unreadable body shows nothing, as other codes do.
    if (result == null) {
      return;
    }
    if ("30001".equals(result.getResponsecode())) {//发送验证码成功
      this.activity.showToast("验证码已发送，请查收");
      // Sixty seconds with one tick per 1000 ms lets the countdown handler re-enable the button
      // after about a minute.
      this.activity.countdownSeconds = 60;
      this.activity.verifySending = true;
      // A fresh task is made on each success because a TimerTask can be scheduled only once; the
      // first tick runs with no delay.
      this.activity.countdownTask = new CountdownTask(this);
      this.activity.timer.schedule(
          this.activity.countdownTask, 0, 1000);
    } else if ("10017".equals(result.getResponsecode())) { //该手机已注册
      this.activity.showToast("该手机号码已注册");
    } else if ("10018".equals(result.getResponsecode())) { //申请验证码次数超过限制
      this.activity.showToast("申请验证码次数超过限制");
    }
  }
}
