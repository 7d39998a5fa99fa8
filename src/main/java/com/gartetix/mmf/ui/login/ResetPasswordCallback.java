/*
 * Handles the reset screen's password-change request. onStart shows a loading dialog stored in the
 * activity, and onFailure or onSuccess cancels it. A success body is parsed with Gson into
 * HttpResult, and its response code picks the outcome.
 */
package com.gartetix.mmf.ui.login;

import com.gartetix.mmf.R;
import com.gartetix.mmf.pojo.HttpResult;
import com.gartetix.mmf.util.CommonUtils;
import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.google.gson.Gson;

final class ResetPasswordCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final ResetActivity activity;

    ResetPasswordCallback(ResetActivity activity) {
        this.activity = activity;
    }

    // shows the loading dialog
    @Override
    public final void onStart() {
        super.onStart();
        activity.dialog = LoadingDialogFactory.createLoadingDialog(activity);
        activity.dialog.show();
    }

    // hides the dialog and reports the failure
    @Override
    public final void onFailure(com.lidroid.xutils.exception.HttpException e, String msg) {
        activity.dialog.cancel();
        LogUtil.log("llll", "MODIFY_PSW_NEW onFailure   "+msg);
        CommonUtils.showToast(activity, R.id.error_hint, "修改失败");
    }

    // hides the dialog and handles the server's response code
    @Override
    public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        LogUtil.log("llll", "MODIFY_PSW_NEW onSuccess   " + response.result);
        activity.dialog.cancel();
        HttpResult result = new Gson()
                .fromJson(response.result, HttpResult.class);
        // Code 30001 toasts success and closes the screen; 10017 toasts that the number is
        // registered; any other code shows nothing and leaves the screen open. Putting the
        // constant first in equals keeps a null code from throwing.
        if ("30001".equals(result.getResponsecode())) {
            activity.showToast("修改成功");
            activity.finish();
        } else if ("10017".equals(result.getResponsecode())) {
            activity.showToast("该手机号码已注册");
        }

    }
}
