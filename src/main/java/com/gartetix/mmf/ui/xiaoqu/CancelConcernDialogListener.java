/*
 * Positive-button handler of the unfollow confirmation dialog: it asks Community to cancel the
 * follow for the stored community id, with the user id read from Community at click time.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.content.DialogInterface;

final class CancelConcernDialogListener
  implements DialogInterface.OnClickListener
{
  final Community community;
  private final String communityId;

  CancelConcernDialogListener(Community community, String communityId)
  {
    this.community = community;
    this.communityId = communityId;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.community.cancelConcern(this.community.userId, this.communityId);
  }
}
