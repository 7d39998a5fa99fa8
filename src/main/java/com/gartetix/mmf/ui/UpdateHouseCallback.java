/*
 * Handles the reply to the online-house update request for AdminHouse. A loading dialog is shown
 * from onStart until either outcome arrives. onSuccess maps the JSON responsecode to a toast. Code
 * 30001 also sets result code 9 and finishes the activity.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateHouseCallback extends RequestCallBack<String> {
    final AdminHouse house;

    UpdateHouseCallback(AdminHouse house) {
        this.house = house;
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.house.dialog = LoadingDialogFactory.createLoadingDialog(this.house.context);
        this.house.dialog.show();
    }

    @Override
    public final void onFailure(HttpException error, String msg) {
        LogUtil.debug("llll", "agent_update_online_house" + "   onFailure" + msg);
        this.house.dialog.cancel();
        this.house.showToast("更新失败,请重试");
    }

    @Override
    public final void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtil.debug("llll", "agent_update_online_house" + "   onSuccess" + responseInfo.result);
        // Cancelled before parsing, so the dialog closes even when the body is malformed.
        this.house.dialog.cancel();
        try {
            // A parse failure or a missing responsecode goes to the catch and shows the
            // upload-failure toast.
            String responseCode = new JSONObject(responseInfo.result).getString("responsecode");
            if ("10014".equals(responseCode)) {
                this.house.showToast("缺少参数");
                return;
            }
            if ("60001".equals(responseCode)) {
                this.house.showToast("不是经纪人权限");
                return;
            }
            if ("60004".equals(responseCode)) {
                this.house.showToast("编辑房源错误");
                return;
            } else if ("30001".equals(responseCode)) {
                this.house.showToast("更新成功");
                // Result code 9, together with request code 7, makes HouseListFragment reload its
                // list from page 1.
                this.house.setResult(9);
                this.house.finish();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.house.showToast("上传失败,请重试");
            return;
        }
        // Reached only when responsecode matched none of the four handled codes, because those
        // branches all return.
        this.house.showToast("上传失败,请重试");
    }
}
