/*
 * Subclass of SearchCommunityA that binds its views and listeners once the content view is set.
 * While super.onCreate runs, onCreate installs its own OnViewChangedNotifier, so listeners
 * registered then are added to it. It then restores the previous notifier and sets the
 * search_community layout. Each setContentView variant fires the notifier, which calls
 * onViewChanged to look up the views and finish setup.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gartetix.mmf.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchCommunityA_
  extends SearchCommunityA
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    // Restoring the previous notifier keeps registrations made later elsewhere from reaching this
    // activity's notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.search_community);
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    this.searchInput = ((EditText)hasViews.findViewById(R.id.search_input));
    this.resultLayout = ((LinearLayout)hasViews.findViewById(R.id.layout_result));
    View cancelButton = hasViews.findViewById(R.id.btn_cancel);
    if (cancelButton != null)
      cancelButton.setOnClickListener(new SearchCancelClickListener(this));
    // initViews runs last, so searchInput, resultLayout and the cancel listener are already set by
    // the time it runs.
    initViews();
  }

  @Override
  public final void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams layoutParams)
  {
    super.setContentView(view, layoutParams);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
}
