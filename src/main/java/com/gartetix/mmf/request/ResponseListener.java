/*
 * Receives the start, the string success response and the failure of one HTTP request.
 */
package com.gartetix.mmf.request;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public interface ResponseListener {

	public void onStart();

	public void onSuccess(ResponseInfo<String> response);

	public void onFailure(HttpException error, String msg);
}
