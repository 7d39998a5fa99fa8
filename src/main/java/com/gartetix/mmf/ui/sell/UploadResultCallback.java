/*
 * Response handler that reports an upload's outcome through SellFragment: both failure and success
 * first cancel fragment.loadingDialog, and only a JSON reply whose responsecode is "30001" shows
 * success and finishes the host activity.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class UploadResultCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final SellFragment fragment;

    UploadResultCallback(SellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String s) {
        LogUtil.d("llll", "UPLOAD   onFailure"+s);
        fragment.loadingDialog.cancel();
        fragment.showToast("上传失败,请重试");
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        LogUtil.d("llll", "UPLOAD   onSuccess"+responseInfo.result);
        fragment.loadingDialog.cancel();
        try {
            JSONObject obj = new JSONObject(responseInfo.result);
            String responseCodeString = obj.getString("responsecode");
            // Any other code, a missing key or a body that is not JSON falls through to the
            // failure toast below.
            if("30001".equals(responseCodeString)){
                fragment.showToast("上传成功");
                fragment.getActivity().finish();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fragment.showToast("上传失败,请重试");
    }
}
