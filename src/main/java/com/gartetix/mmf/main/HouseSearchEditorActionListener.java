package com.gartetix.mmf.main;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.gartetix.mmf.view.ViewState;

final class HouseSearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  final HouseFragment fragment;

  HouseSearchEditorActionListener(HouseFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    if (actionId != EditorInfo.IME_ACTION_SEARCH)
      return false;
    this.fragment.keyword = view.getText().toString().trim();
    this.fragment.page = 1;
    this.fragment.houses.clear();
    this.fragment.adapter.notifyDataSetChanged();
    this.fragment.stateView.setViewState(ViewState.LOADING);
    this.fragment.loadHouses();
    return true;
  }
}
