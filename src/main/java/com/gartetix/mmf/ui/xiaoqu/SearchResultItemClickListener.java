/*
 * Handles a tap in the search popup by following the chosen community. The row position picks an
 * entry of searchResults, the popup is dismissed, and addConcern is called with the user id and
 * that entry's community_id.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.pojo.SearchCommunity;
import com.gartetix.mmf.util.LogUtil;
import com.google.gson.Gson;

final class SearchResultItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SearchKeywordCallback owner;

  SearchResultItemClickListener(SearchKeywordCallback owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent();
    Gson gson = new Gson();
    SearchCommunity selected = this.owner.activity.searchResults.get(position);
    // The entry is also serialized to JSON so it can be written to the debug log.
    String json = gson.toJson(selected);
    intent.putExtra("json", json);
    this.owner.activity.suggestPopup.dismiss();
    String communityId = selected.getCommunity_id();
    this.owner.activity.addConcern(this.owner.activity.userId, communityId);
    LogUtil.debug("llll", "SearchCommunityA  json" + json);
  }
}
