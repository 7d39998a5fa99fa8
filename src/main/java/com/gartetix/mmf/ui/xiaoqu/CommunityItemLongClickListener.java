/*
 * Long-press handler for the followed-communities list that starts the unfollow flow: it maps the
 * row position to an entry of Community.concernCommunities and passes that entry's id to
 * confirmCancelConcern.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.pojo.SimpleCommunity;

final class CommunityItemLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final Community community;

  CommunityItemLongClickListener(Community community)
  {
    this.community = community;
  }

  @Override
  public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
  {
    SimpleCommunity selected = this.community.concernCommunities.get(position);
    String communityId = selected.getId();
    this.community.confirmCancelConcern(communityId);
    // Returning true consumes the long press, so no ordinary item click follows it.
    return true;
  }
}
