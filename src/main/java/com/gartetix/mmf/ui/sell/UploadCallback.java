/*
 * Handles the listing upload request. A loading dialog is kept on the activity from start until
 * either result. Only response code "30001" counts as success and clears the cached upload,
 * "10021" shows a code-error toast, and everything else ends in the generic retry toast.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.LoadingDialogFactory;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

final class UploadCallback extends RequestCallBack<String> {
  final SellThreeActivity activity;

  UploadCallback(SellThreeActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Kept on the activity so that both result callbacks cancel this same dialog.
    this.activity.loadingDialog = LoadingDialogFactory.createLoadingDialog(this.activity.context);
    this.activity.loadingDialog.show();
  }

  @Override
  public void onFailure(final HttpException error, final String msg) {
    LogUtil.log("llll", "UPLOAD   onFailure" + msg);
    this.activity.loadingDialog.cancel();
    this.activity.showToast("上传失败,请重试");
  }

  @Override
  public void onSuccess(ResponseInfo<String> value) {
    LogUtil.log("llll", "UPLOAD   onSuccess" + value.result);
    this.activity.loadingDialog.cancel();
    try {
      JSONObject dataJSONObject = new JSONObject(value.result);
      // getString throws when "responsecode" is missing, so a body without it is caught below like
      // unparseable JSON.
      String resultCode = dataJSONObject.getString("responsecode");
      if ("30001".equals(resultCode)) {
        this.activity.showToast("上传成功");
        // The cache is cleared only after a confirmed success, so a failed upload can be retried
        // with the same data.
        this.activity.clearUploadCache();
        return;
      } else if ("10021".equals(resultCode)) {
        this.activity.showToast("验证码不正确");
        return;
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Reached for unknown codes and for JSON errors, since only the two known codes return early.
    this.activity.showToast("上传失败,请重试");
  }
}
