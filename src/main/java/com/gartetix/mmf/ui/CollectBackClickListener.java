/*
 * Passes a tap on the collected-houses list's back button to onBackClick of the CollectList_ it
 * was built with.
 */
package com.gartetix.mmf.ui;

import android.view.View;

/**
 * 收藏列表界面返回按钮点击监听
 *
 */
final class CollectBackClickListener implements View.OnClickListener {
  final CollectList_ collectListActivity;

  CollectBackClickListener(CollectList_ collectListActivity) {
    this.collectListActivity = collectListActivity;
  }

  @Override
  public final void onClick(View v) {
    collectListActivity.onBackClick();
  }
}
