/*
 * Tapping a suggested community opens CommunityHouseList_ with that community's name as the
 * "keyword" extra. This is the same hand-off CommunityNameClickListener uses for followed
 * communities.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class RecommendItemClickListener
  implements AdapterView.OnItemClickListener
{
  final Community community;

  RecommendItemClickListener(Community community)
  {
    this.community = community;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent();
    intent.setClass(this.community.context, CommunityHouseList_.class);
    // The position indexes suggestCommunities directly, and a null name becomes the text "null".
    String keyword = new StringBuilder(String.valueOf(this.community.suggestCommunities.get(position).getMingcheng())).toString();
    intent.putExtra("keyword", keyword);
    this.community.startActivity(intent);
  }
}
