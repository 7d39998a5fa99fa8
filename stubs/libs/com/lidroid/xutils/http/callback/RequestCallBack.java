// Stand-in for xUtils 2.x RequestCallBack (not served by any registry): HttpUtils calls these on
// the main looper: onStart before the request, onLoading after the body is sent, then onSuccess or onFailure.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    public RequestCallBack() {
    }

    public void onStart() {
    }

    /**
     * The real RequestCallBack also has onCancelled, which this stub lacks.
     */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
