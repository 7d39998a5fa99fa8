/*
 * Handles the reply to the house review request for AdminHouse. onStart shows a loading dialog,
 * and both onFailure and onSuccess cancel it. On success, the JSON responsecode picks a toast.
 * Code 30001 also sets result code 9 and finishes the activity.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class ReviewHouseCallback extends RequestCallBack<String> {
    final AdminHouse house;

    ReviewHouseCallback(AdminHouse house) {
        this.house = house;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Stored on the AdminHouse so that onFailure and onSuccess cancel this same dialog, which
        // relies on onStart running before them.
        this.house.dialog = LoadingDialogFactory.createLoadingDialog(this.house.context);
        this.house.dialog.show();
    }

    @Override
    public final void onFailure(HttpException error, String msg) {
        LogUtil.debug("llll", "agent_reviewed_house_by_id" + "   onFailure" + msg);
        this.house.dialog.cancel();
        this.house.showToast("审核失败,请重试");
    }

    @Override
    public final void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtil.debug("llll", "agent_reviewed_house_by_id" + "   onSuccess" + responseInfo.result);
        this.house.dialog.cancel();
        try {
            // A body that is not a JSON object, or that has no responsecode, goes to the catch and
            // shows the generic failure toast.
            String responseCode = new JSONObject(responseInfo.result).getString("responsecode");
            if ("10014".equals(responseCode)) {
                this.house.showToast("缺少参数");
                return;
            }
            if ("60001".equals(responseCode)) {
                this.house.showToast("不是经纪人权限");
                return;
            }
            if ("60002".equals(responseCode)) {
                this.house.showToast("添加房源错误");
                return;
            } else if ("30001".equals(responseCode)) {
                this.house.showToast("上传成功");
                // Result code 9, together with request code 7, is what HouseListFragment checks
                // before reloading its list.
                this.house.setResult(9);
                this.house.finish();
                return;
            } else {
                // Any code not matched above, such as an unrecognised one, shows a retry toast and
                // leaves the activity open.
                this.house.showToast("上传失败,请重试");
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.house.showToast("上传失败,请重试");
            return;
        }
    }
}
