// Stand-in for xUtils 2.x HttpException (not served by any registry): the failure passed to
// RequestCallBack.onFailure; getExceptionCode() is the HTTP status, or 0 when no response came.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    private final int exceptionCode;

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause);
        this.exceptionCode = 0;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
