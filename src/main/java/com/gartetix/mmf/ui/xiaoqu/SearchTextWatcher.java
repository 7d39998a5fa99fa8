/*
 * Live search trigger for SearchCommunityA. After each edit, the full text of the box is stored in
 * lastKeyword and passed to searchCommunities, so every keystroke, deletion or paste issues one
 * search. The before-change and on-change callbacks only log their arguments.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.text.Editable;
import android.text.TextWatcher;

import com.gartetix.mmf.util.LogUtil;

final class SearchTextWatcher
  implements TextWatcher
{
  final SearchCommunityA activity;

  SearchTextWatcher(SearchCommunityA activity)
  {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    LogUtil.debug("llll", "afterTextChanged 被执行---->" + editable);
    this.activity.lastKeyword = editable.toString();
    // Clearing the box still calls searchCommunities, this time with an empty string.
    this.activity.searchCommunities(this.activity.lastKeyword);
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
    LogUtil.debug("llll", "beforeTextChanged 被执行----> s=" + text + "----start=" + start + "----after=" + after + "----count" + count);
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    LogUtil.debug("llll", "onTextChanged 被执行---->" + "s=" + text + "----start=" + start + "----before=" + before + "----count" + count);
  }
}
