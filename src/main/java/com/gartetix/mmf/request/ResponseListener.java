package com.gartetix.mmf.request;

import com.lidroid.xutils.b.c;
import com.lidroid.xutils.c.h;

public interface ResponseListener {

	public void onStart();

	public void onSuccess(h<String> response);

	public void onFailure(c error, String msg);
}
