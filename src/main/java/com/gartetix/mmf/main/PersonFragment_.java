package com.gartetix.mmf.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonFragment_
  extends PersonFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  @Override
  public final View findViewById(int id)
  {
    if (this.contentView_ == null) {
      return null;
    }
    return this.contentView_.findViewById(id);
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (this.contentView_ == null) {
      this.contentView_ = inflater.inflate(2130903146, container, false);
    }
    return this.contentView_;
  }
  
  @Override
  public final void onDestroyView()
  {
    this.contentView_ = null;
    super.onDestroyView();
  }
  
  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    this.adminLayout = ((RelativeLayout)hasViews.findViewById(2131034585));
    this.accountLayout = ((LinearLayout)hasViews.findViewById(2131034580));
    this.avatarImage = ((ImageView)hasViews.findViewById(2131034579));
    this.loginButton = ((Button)hasViews.findViewById(2131034545));
    this.headerLayout = ((RelativeLayout)hasViews.findViewById(2131034578));
    this.menuLayout = ((RelativeLayout)hasViews.findViewById(2131034592));
    this.emptyLayout = ((RelativeLayout)hasViews.findViewById(2131034201));
    this.notLoggedInText = ((TextView)hasViews.findViewById(2131034581));
    this.loggedInLayout = ((LinearLayout)hasViews.findViewById(2131034582));
    View view = hasViews.findViewById(2131034583);
    if (view != null) {
      view.setOnClickListener(new ResetPasswordClickListener(this));
    }
    if (this.avatarImage != null) {
      this.avatarImage.setOnClickListener(new MessageClickListener(this));
    }
    view = hasViews.findViewById(2131034590);
    if (view != null) {
      view.setOnClickListener(new HousePhoneClickListener(this));
    }
    view = hasViews.findViewById(2131034591);
    if (view != null) {
      view.setOnClickListener(new AboutClickListener(this));
    }
    if (this.adminLayout != null) {
      this.adminLayout.setOnClickListener(new AdminClickListener(this));
    }
    if (this.loginButton != null) {
      this.loginButton.setOnClickListener(new LoginClickListener(this));
    }
    view = hasViews.findViewById(2131034588);
    if (view != null) {
      view.setOnClickListener(new MyCustomClickListener(this));
    }
    view = hasViews.findViewById(2131034586);
    if (view != null) {
      view.setOnClickListener(new HouseUploadedClickListener(this));
    }
    view = hasViews.findViewById(2131034584);
    if (view != null) {
      view.setOnClickListener(new LogoutClickListener(this));
    }
    view = hasViews.findViewById(2131034589);
    if (view != null) {
      view.setOnClickListener(new HouseSeenClickListener(this));
    }
    view = hasViews.findViewById(2131034587);
    if (view != null) {
      view.setOnClickListener(new CollectListClickListener(this));
    }
  }
  
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
}
