/*
 * Handles the response to the client-ID binding POST sent from GetuiPushReciever. Both outcomes
 * only log, under the tag llll, either the failure message or the raw response text.
 */
package com.gartetix.mmf;

import com.gartetix.mmf.util.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

final class BindUserCallback extends RequestCallBack<String> {

    final GetuiPushReciever pushReceiver;

    BindUserCallback(GetuiPushReciever pushReceiver) {
        this.pushReceiver = pushReceiver;
    }

    @Override
    public final void onFailure(HttpException error, String msg) {
        LogUtil.log("llll", "BIND_USER   onFailure" + msg);
    }

    @Override
    public final void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        LogUtil.log("llll", "BIND_USER   onSuccess" + result);
    }
}
