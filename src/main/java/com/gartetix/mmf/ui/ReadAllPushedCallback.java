package com.gartetix.mmf.ui;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.b.c;
import com.lidroid.xutils.c.a.d;
import com.lidroid.xutils.c.h;

/**
 * Callback for marking all pushed houses read; on success it clears the list and reloads from page
 * 1.
 */
final class ReadAllPushedCallback extends d<String> {

  final PushHistory history;

  ReadAllPushedCallback(final PushHistory history) {
    super();
    this.history = history;
  }


  @Override
  public final void a() {
    super.a();
  }


  @Override
  public final void a(final c arg0, final String arg1) {
    LogUtil.log("llll", "PushHistory  Constant.READ_ALL_PUSHED_HOUSE_ANDROID--onFailure--" + arg1);
  }


  /**
   * Order matters: clear and reset pageNumber before loading, or the new first page is appended to
   * stale rows.
   */
  @Override
  public final void a(final h<String> arg0) {
    LogUtil.log("llll", "PushHistory  Constant.READ_ALL_PUSHED_HOUSE_ANDROID--onSuccess--" + ResponseParser.parseResponse(arg0.a, history.context));
    history.houses.clear();
    history.pageNumber = 1;
    history.loadPushedHouses();
  }

}
