/*
 * Tapping a followed community opens CommunityHouseList_ and passes the community's name in the
 * "keyword" extra.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class CommunityNameClickListener
  implements AdapterView.OnItemClickListener
{
  final Community community;

  CommunityNameClickListener(Community community)
  {
    this.community = community;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent();
    intent.setClass(this.community.context, CommunityHouseList_.class);
    // The position indexes concernCommunities directly. String.valueOf turns a null name into the
    // text "null", so the extra is never null.
    String keyword = new StringBuilder(String.valueOf(this.community.concernCommunities.get(position).getMingcheng())).toString();
    intent.putExtra("keyword", keyword);
    this.community.startActivity(intent);
  }
}
