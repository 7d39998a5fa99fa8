/*
 * Watches the keyword field and resets the search screen whenever its text becomes empty. The
 * history panel reappears, the results are cleared and the adapter notified, and pull-to-load is
 * turned off. The other two callbacks only log.
 */
package com.gartetix.mmf.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.gartetix.mmf.util.LogUtil;

final class SearchTextWatcher implements TextWatcher {

  final SearchActivity activity;


  SearchTextWatcher(final SearchActivity activity) {
    this.activity = activity;
  }


  @Override
  public final void afterTextChanged(final Editable s) {
    LogUtil.log("llll", "afterTextChanged 被执行---->" + s);
    // Non-empty edits change nothing here, so typing alone never triggers a search from this
    // watcher.
    if (s.toString().length() <= 0) {
      activity.historyLayout.setVisibility(View.VISIBLE);
      activity.houses.clear();
      activity.adapter.notifyDataSetChanged();
      activity.listView.setPullLoadEnable(false);
    } 

  }


  @Override
  public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    LogUtil.log("llll", "beforeTextChanged 被执行----> s=" + s + "----start=" + start + "----after=" + after + "----count" + count);
  }


  @Override
  public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    LogUtil.log("llll", "onTextChanged 被执行---->s=" + s + "----start=" + start + "----before=" + before + "----count" + count);

  }
}
