/*
 * Button handler of SearchEntryFragment that stores the "isdesxiaoqu" flag as true in the "config"
 * preferences. It then opens the community search with the same flag passed as the string "1", and
 * closes the hosting activity.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.content.Intent;
import android.view.View;

import com.gartetix.mmf.util.PrefsHelper;

final class SearchEntryClickListener
  implements View.OnClickListener
{
  final SearchEntryFragment fragment;

  SearchEntryClickListener(SearchEntryFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    PrefsHelper prefsHelper = new PrefsHelper("config",  this.fragment.getActivity());
    prefsHelper.putBoolean("isdesxiaoqu", true);
    Intent intent = new Intent();
    intent.setClass( this.fragment.getActivity(), SearchCommunityA_.class);
    intent.putExtra("isdesxiaoqu", "1");
    this.fragment.startActivity(intent);
    this.fragment.getActivity().finish();
  }
}
