/*
 * Retry action for PushHistory: it shows the loading state first, then calls loadPushedHouses and
 * leaves the page counter as it is.
 */
package com.gartetix.mmf.ui;

import android.view.View;

import com.gartetix.mmf.view.ViewState;

final class ReloadClickListener implements View.OnClickListener {

  final PushHistory history;


  ReloadClickListener(final PushHistory history) {
    this.history = history;
  }


  @Override
  public final void onClick(final View v) {
    history.stateView.setViewState(ViewState.LOADING);
    history.loadPushedHouses();
  }

}
