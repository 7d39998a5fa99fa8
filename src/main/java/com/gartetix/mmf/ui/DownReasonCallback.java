package com.gartetix.mmf.ui;

import android.app.AlertDialog;

import com.gartetix.mmf.R;
import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fetches take-down reasons, then shows them in a single-choice dialog.
 */
final class DownReasonCallback extends RequestCallBack<String> {
    final AdminHouse house;

    DownReasonCallback(AdminHouse house) {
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
        // On failure no reason dialog opens and downReasonIndex is left as it was.
        LogUtil.debug("llll", "down_house_reason" + "   onFailure" + msg);
        this.house.dialog.cancel();
    }

    @Override
    public final void onSuccess(ResponseInfo<String> responseInfo) {
        this.house.dialog.cancel();
        // The raw body is parsed first; the result must be a JSON array of strings.
        String s = ResponseParser.parseResponse(responseInfo.result, this.house.context);
        LogUtil.debug("llll", "down_house_reason" + "   onSuccess" + s);
        try {
            JSONArray arr = new JSONArray(s);
            // downReasons is replaced with the fresh reasons, so indices chosen later refer to this
            // array.
            this.house.downReasons = new String[arr.length()];
            for (int i = 0; i < arr.length(); i++) {
                this.house.downReasons[i] = arr.getString(i);
            }
            // Let the user pick one of the returned reasons
            new AlertDialog.Builder(this.house.context, R.style.ChoiceDialogTheme).setCancelable(false).setTitle("下架原因").setIcon(R.drawable.ic_dialog_map).setSingleChoiceItems(this.house.downReasons, this.house.downReasonIndex, new ReasonSelectListener(this)).setPositiveButton("确定", new ReasonConfirmListener(this)).setNegativeButton("取消", new ReasonCancelListener(this)).show().getWindow().setLayout(this.house.screenWidth - 20, (this.house.screenHeight * 2) / 3);
        } catch (JSONException e) {
            // A non-array response leaves the new (possibly partial) downReasons and shows no
            // dialog.
            e.printStackTrace();
        }
    }
}
