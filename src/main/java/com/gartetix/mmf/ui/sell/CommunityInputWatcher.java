/*
 * Watches the community search field and starts a search each time its text changes; the before
 * and during callbacks only log, so all the work happens once the edit is applied.
 */
package com.gartetix.mmf.ui.sell;

import android.text.Editable;
import android.text.TextWatcher;

import com.gartetix.mmf.util.LogUtil;

final class CommunityInputWatcher implements TextWatcher {
  final ChooseCommunity activity;

  CommunityInputWatcher(ChooseCommunity activity) {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable s) {
    LogUtil.log("llll", "afterTextChanged 被执行---->" + s);
    // The keyword is stored on the activity before the search runs so other handlers read the
    // latest text; this runs on every edit, including one that empties the field.
    this.activity.searchKeyword = s.toString();
    this.activity.searchCommunity(this.activity.searchKeyword);
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
    LogUtil.log("llll", "beforeTextChanged 被执行----> s=" + s + "----start=" + start + "----after=" + after + "----count" + count);
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
    LogUtil.log("llll", "onTextChanged 被执行---->s=" + s + "----start=" + start + "----before=" + before + "----count" + count);
  }
}
