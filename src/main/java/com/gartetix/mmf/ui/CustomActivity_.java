/*
 * Subclass of CustomActivity that binds its fields and click handlers by view id and then runs
 * initData. onCreate installs this instance's notifier and registers the activity as its listener
 * around super.onCreate, then sets the content view. Every setContentView overload notifies that
 * notifier, which calls onViewChanged. onViewChanged looks up each view and, where the view
 * exists, attaches a click listener that forwards to the matching CustomActivity method. It calls
 * initData last, so initData sees the bound views.
 */
package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gartetix.mmf.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomActivity_
  extends CustomActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * One notifier per activity instance; it calls back onViewChanged whenever the content view is
   * set.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // Registration made during super.onCreate goes to this instance's notifier. The previous
    // notifier is put back afterwards so it is not left replaced.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Goes through the override below, which triggers onViewChanged.
    setContentView(R.layout.activity_custom);
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // layoutLabel is then pointed at the same view, since both fields name R.id.layout.
    this.layoutView = ((TextView)hasViews.findViewById(R.id.layout));
    this.streetView = ((TextView)hasViews.findViewById(R.id.streetView));
    this.maxPriceInput = ((EditText)hasViews.findViewById(R.id.maxpriceInput));
    this.floorView = ((TextView)hasViews.findViewById(R.id.floorView));
    this.minPriceInput = ((EditText)hasViews.findViewById(R.id.minpriceInput));
    this.weixinInput = ((EditText)hasViews.findViewById(R.id.weixin));
    this.regionView = ((TextView)hasViews.findViewById(R.id.regionView));
    this.layoutLabel = this.layoutView;
    // Views missing from the layout are skipped, leaving their action without a click listener.
    View view = hasViews.findViewById(R.id.backIconLayout);
    if (view != null) {
      view.setOnClickListener(new View.OnClickListener()
      {
        public final void onClick(View v)
        {
          CustomActivity_.this.onBackClick();
        }
      });
    }
    if (this.floorView != null) {
      this.floorView.setOnClickListener(new View.OnClickListener()
      {
        public final void onClick(View v)
        {
          CustomActivity_.this.showFloorPicker();
        }
      });
    }
    if (this.layoutView != null) {
      this.layoutView.setOnClickListener(new View.OnClickListener()
      {
        public final void onClick(View v)
        {
          CustomActivity_.this.showLayoutPicker();
        }
      });
    }
    View view2 = hasViews.findViewById(R.id.submit);
    if (view2 != null) {
      view2.setOnClickListener(new View.OnClickListener()
      {
        public final void onClick(View v)
        {
          CustomActivity_.this.submit();
        }
      });
    }
    if (this.streetView != null) {
      this.streetView.setOnClickListener(new View.OnClickListener()
      {
        public final void onClick(View v)
        {
          CustomActivity_.this.showStreetPicker();
        }
      });
    }
    View view3 = hasViews.findViewById(R.id.btn_open_custom);
    if (view3 != null) {
      view3.setOnClickListener(new View.OnClickListener()
      {
        public final void onClick(View v)
        {
          CustomActivity_.this.openCustomActivity();
        }
      });
    }
    if (this.regionView != null) {
      this.regionView.setOnClickListener(new View.OnClickListener()
      {
        public final void onClick(View v)
        {
          CustomActivity_.this.showRegionPicker();
        }
      });
    }
    // Runs after every binding, so each setContentView call repeats initData as well.
    initData();
  }

  @Override
  public final void setContentView(int layoutResID)
  {
    // Each overload sets the view first and then notifies, so lookups in onViewChanged find the
    // new views.
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
}
