// Stand-in for xUtils 2.x ResponseInfo (not served by any registry): what HttpUtils hands to
// RequestCallBack.onSuccess; the app reads the decoded body from the public field result.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final T result;
    /**
     * Only the status code is kept; the real xUtils ResponseInfo also gives the response headers.
     */
    private final int statusCode;

    public ResponseInfo(int statusCode, T result) {
        this.statusCode = statusCode;
        this.result = result;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
