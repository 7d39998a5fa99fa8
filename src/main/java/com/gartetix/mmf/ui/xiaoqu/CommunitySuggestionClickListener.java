/*
 * Click listener that asks the Community_ activity to run refreshSuggest each time its view is
 * clicked.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.view.View;

final class CommunitySuggestionClickListener
  implements View.OnClickListener
{
  final Community_ activity;

  CommunitySuggestionClickListener(Community_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.refreshSuggest();
  }
}
