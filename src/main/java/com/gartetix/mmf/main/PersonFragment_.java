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

import com.gartetix.mmf.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the fields and click handlers of PersonFragment to the fragment_person views.
 */
public final class PersonFragment_
  extends PersonFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  /**
   * Returns null before onCreateView and after onDestroyView.
   */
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
    // Swaps in this instance's notifier so the registration lands here, then restores the previous
    // one after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflates fragment_person only when the superclass returns no view.
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (this.contentView_ == null) {
      this.contentView_ = inflater.inflate(R.layout.fragment_person, container, false);
    }
    return this.contentView_;
  }
  
  @Override
  public final void onDestroyView()
  {
    // Cleared before super so lookups made during teardown return null.
    this.contentView_ = null;
    super.onDestroyView();
  }
  
  /**
   * Runs once per created view; each view is null-checked because a missing id is skipped rather
   * than failing.
   */
  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    this.adminLayout = ((RelativeLayout)hasViews.findViewById(R.id.ll_person_admin));
    this.accountLayout = ((LinearLayout)hasViews.findViewById(R.id.ll_person_login));
    this.avatarImage = ((ImageView)hasViews.findViewById(R.id.iv_person_head));
    this.loginButton = ((Button)hasViews.findViewById(R.id.btn_login));
    this.headerLayout = ((RelativeLayout)hasViews.findViewById(R.id.rl_header));
    this.menuLayout = ((RelativeLayout)hasViews.findViewById(R.id.rl_menu));
    this.emptyLayout = ((RelativeLayout)hasViews.findViewById(R.id.back));
    this.notLoggedInText = ((TextView)hasViews.findViewById(R.id.tv_person_not_login));
    this.loggedInLayout = ((LinearLayout)hasViews.findViewById(R.id.ll_person_name_login_state));
    View view = hasViews.findViewById(R.id.ll_person_reset_password);
    if (view != null) {
      view.setOnClickListener(new ResetPasswordClickListener(this));
    }
    if (this.avatarImage != null) {
      this.avatarImage.setOnClickListener(new MessageClickListener(this));
    }
    view = hasViews.findViewById(R.id.ll_person_house_phone);
    if (view != null) {
      view.setOnClickListener(new HousePhoneClickListener(this));
    }
    view = hasViews.findViewById(R.id.ll_person_about);
    if (view != null) {
      view.setOnClickListener(new AboutClickListener(this));
    }
    if (this.adminLayout != null) {
      this.adminLayout.setOnClickListener(new AdminClickListener(this));
    }
    if (this.loginButton != null) {
      this.loginButton.setOnClickListener(new LoginClickListener(this));
    }
    view = hasViews.findViewById(R.id.ll_person_custom);
    if (view != null) {
      view.setOnClickListener(new MyCustomClickListener(this));
    }
    view = hasViews.findViewById(R.id.ll_person_house_list);
    if (view != null) {
      view.setOnClickListener(new HouseUploadedClickListener(this));
    }
    view = hasViews.findViewById(R.id.ll_person_logout);
    if (view != null) {
      view.setOnClickListener(new LogoutClickListener(this));
    }
    view = hasViews.findViewById(R.id.ll_person_see_list);
    if (view != null) {
      view.setOnClickListener(new HouseSeenClickListener(this));
    }
    view = hasViews.findViewById(R.id.ll_person_collect_list);
    if (view != null) {
      view.setOnClickListener(new CollectListClickListener(this));
    }
  }
  
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // The view must exist before the fields are bound, so this follows super.onViewCreated.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
}
