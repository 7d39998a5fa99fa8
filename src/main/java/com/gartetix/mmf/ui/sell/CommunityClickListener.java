/*
 * Forwards a view click to the activity's onCommunityClicked handler; the activity is the only
 * state it holds.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class CommunityClickListener implements View.OnClickListener {
  final SellOneActivity_ activity;

  CommunityClickListener(SellOneActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.onCommunityClicked();
  }
}
