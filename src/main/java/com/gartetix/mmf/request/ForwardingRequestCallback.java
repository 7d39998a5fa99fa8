package com.gartetix.mmf.request;

import com.lidroid.xutils.b.c;
import com.lidroid.xutils.c.a.d;
import com.lidroid.xutils.c.h;

public final class ForwardingRequestCallback extends d<String> {
	
	ResponseListener listener;
	public ForwardingRequestCallback(ResponseListener listener) {
		super();
		this.listener = listener;
	}
	@Override
	public void a() {
		super.a();
		listener.onStart();
	}
	
	@Override
	public void a(h<String> responseInfo) {
		listener.onSuccess(responseInfo);
	}
	@Override
	public void a(long total, long current, boolean isUploading) {
		super.a(total, current, isUploading);
	}
	@Override
	public void a(c error, String msg) {
		listener.onFailure(error, msg);
	}
	

}
