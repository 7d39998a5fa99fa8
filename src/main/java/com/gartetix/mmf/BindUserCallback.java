package com.gartetix.mmf;

import com.gartetix.mmf.util.LogUtil;
import com.lidroid.xutils.b.c;
import com.lidroid.xutils.c.a.d;
import com.lidroid.xutils.c.h;

final class BindUserCallback extends d<String> {

    final GetuiPushReciever pushReceiver;

    BindUserCallback(GetuiPushReciever pushReceiver) {
        this.pushReceiver = pushReceiver;
    }

    @Override
    public final void a(c error, String msg) {
        LogUtil.log("llll", "BIND_USER   onFailure" + msg);
    }

    @Override
    public final void a(h<String> responseInfo) {
        String result = (String) responseInfo.a;
        LogUtil.log("llll", "BIND_USER   onSuccess" + result);
    }
}
