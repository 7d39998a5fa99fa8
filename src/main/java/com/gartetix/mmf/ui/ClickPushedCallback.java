package com.gartetix.mmf.ui;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.b.c;
import com.lidroid.xutils.c.a.d;
import com.lidroid.xutils.c.h;

/**
 * Callback for the click report; both outcomes are only logged, so a failed report is not retried.
 */
final class ClickPushedCallback extends d<String> {
  final PushedItemClickListener parent;

  ClickPushedCallback(final PushedItemClickListener parent) {
    super();
    this.parent = parent;
  }


  @Override
  public final void a() {
    super.a();
  }


  @Override
  public final void a(final c arg0, final String arg1) {
    LogUtil.log("llll", "PushHistory  Constant.CLICK_PUSHED_ANDROID--onFailure--" + arg1);
  }


  @Override
  public final void a(final h<String> arg0) {
    LogUtil.log("llll", "PushHistory  Constant.CLICK_PUSHED_ANDROID--onSuccess--"
        + ResponseParser.parseResponse(arg0.a, parent.history.context));

  }

}
