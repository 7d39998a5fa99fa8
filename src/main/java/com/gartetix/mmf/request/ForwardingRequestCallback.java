/*
 * Adapts an xUtils string request callback to a ResponseListener by forwarding start, success and
 * failure to it; progress updates go only to the base class.
 */
package com.gartetix.mmf.request;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public final class ForwardingRequestCallback extends RequestCallBack<String> {
	
	ResponseListener listener;
	public ForwardingRequestCallback(ResponseListener listener) {
		super();
		// Must be non-null, since each forwarded event calls it.
		this.listener = listener;
	}
	@Override
	public void onStart() {
		super.onStart();
		listener.onStart();
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		listener.onSuccess(responseInfo);
	}
	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		listener.onFailure(error, msg);
	}
	

}
