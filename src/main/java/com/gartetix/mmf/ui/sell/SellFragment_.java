package com.gartetix.mmf.ui.sell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.view.FlowLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of SellFragment that owns the inflated root view and binds the fields and click
 * listeners that SellFragment declares, once onViewCreated fires.
 */
public final class SellFragment_
  extends SellFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public final View findViewById(int id)
  {
    // Before onCreateView or after onDestroyView there is no root view, so every lookup yields
    // null instead of throwing.
    if (this.rootView == null)
      return null;
    return this.rootView.findViewById(id);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // The fragment's own notifier is installed only while super.onCreate runs, so that listener
    // registration during creation lands on this instance; the previous notifier is put back
    // afterwards so other components keep theirs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    LogUtil.log("llll", "SellFragment afterinject");
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // A view returned by the superclass wins; the layout resource is inflated only when the
    // superclass returns null, and attachToRoot is false because the fragment manager attaches it.
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView == null)
      this.rootView = inflater.inflate(2130903165, container, false);
    return this.rootView;
  }

  @Override
  public final void onDestroyView()
  {
    // Dropping the reference here lets the old view hierarchy be collected and makes findViewById
    // return null until the next onCreateView.
    this.rootView = null;
    super.onDestroyView();
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // Each field may come back null if its id is absent from the inflated layout; only the
    // listener wiring below checks for that.
    this.agreementCheckBox = ((CheckBox)hasViews.findViewById(2131034674));
    this.addRoomButton = ((ImageView)hasViews.findViewById(2131034680));
    this.titleEdit = ((EditText)hasViews.findViewById(2131034718));
    this.heatingFirst = ((RadioButton)hasViews.findViewById(2131034703));
    this.floorContainer = ((LinearLayout)hasViews.findViewById(2131034686));
    this.directionFourth = ((RadioButton)hasViews.findViewById(2131034660));
    this.ownershipFirst = ((RadioButton)hasViews.findViewById(2131034683));
    this.ownershipGroup = ((RadioGroup)hasViews.findViewById(2131034682));
    this.rentalSecond = ((RadioButton)hasViews.findViewById(2131034700));
    this.directionFirst = ((RadioButton)hasViews.findViewById(2131034657));
    this.heatingSecond = ((RadioButton)hasViews.findViewById(2131034704));
    this.submitButton = ((Button)hasViews.findViewById(2131034721));
    this.roomInfoEdit = ((EditText)hasViews.findViewById(2131034667));
    this.otherEdit = ((EditText)hasViews.findViewById(2131034654));
    this.waterFirst = ((RadioButton)hasViews.findViewById(2131034706));
    this.gasSecond = ((RadioButton)hasViews.findViewById(2131034710));
    this.saleTypeSecond = ((RadioButton)hasViews.findViewById(2131034695));
    this.extraInfoEdit = ((EditText)hasViews.findViewById(2131034711));
    this.saleTypeGroup = ((RadioGroup)hasViews.findViewById(2131034656));
    this.rentalFirst = ((RadioButton)hasViews.findViewById(2131034699));
    this.descriptionEdit = ((EditText)hasViews.findViewById(2131034681));
    this.gasFirst = ((RadioButton)hasViews.findViewById(2131034709));
    this.totalFloorCountEdit = ((EditText)hasViews.findViewById(2131034652));
    this.elevatorFirst = ((RadioButton)hasViews.findViewById(2131034380));
    this.communityEdit = ((EditText)hasViews.findViewById(2131034666));
    this.imageGrid = ((GridView)hasViews.findViewById(2131034713));
    this.elevatorSecond = ((RadioButton)hasViews.findViewById(2131034696));
    this.houseContentEdit = ((EditText)hasViews.findViewById(2131034655));
    this.directionSecond = ((RadioButton)hasViews.findViewById(2131034658));
    this.directionGroup = ((RadioGroup)hasViews.findViewById(2131034662));
    this.imageContainer = ((LinearLayout)hasViews.findViewById(2131034715));
    this.houseAreaEdit = ((EditText)hasViews.findViewById(2131034712));
    this.ownershipSecond = ((RadioButton)hasViews.findViewById(2131034684));
    this.directionThird = ((RadioButton)hasViews.findViewById(2131034659));
    this.roomContainer = ((LinearLayout)hasViews.findViewById(2131034675));
    this.heatingGroup = ((RadioGroup)hasViews.findViewById(2131034702));
    this.areaContainer = ((LinearLayout)hasViews.findViewById(2131034375));
    this.decorationFirst = ((RadioButton)hasViews.findViewById(2131034689));
    this.typeFirst = ((RadioButton)hasViews.findViewById(2131034663));
    this.typeGroup = ((RadioGroup)hasViews.findViewById(2131034673));
    this.gasGroup = ((RadioGroup)hasViews.findViewById(2131034708));
    this.typeThird = ((RadioButton)hasViews.findViewById(2131034665));
    this.detailEdit = ((EditText)hasViews.findViewById(2131034672));
    this.toggleCheckBox = ((CheckBox)hasViews.findViewById(2131034719));
    this.priceEdit = ((EditText)hasViews.findViewById(2131034717));
    this.elevatorGroup = ((RadioGroup)hasViews.findViewById(2131034694));
    this.contactPhoneEdit = ((EditText)hasViews.findViewById(2131034650));
    this.saleTypeFirst = ((RadioButton)hasViews.findViewById(2131034379));
    this.floorCountEdit = ((EditText)hasViews.findViewById(2131034651));
    this.tagLayout = ((FlowLayout)hasViews.findViewById(2131034697));
    this.typeSecond = ((RadioButton)hasViews.findViewById(2131034664));
    this.rentalGroup = ((RadioGroup)hasViews.findViewById(2131034698));
    this.areaLabel = ((TextView)hasViews.findViewById(2131034670));
    this.decorationSecond = ((RadioButton)hasViews.findViewById(2131034690));
    this.directionFifth = ((RadioButton)hasViews.findViewById(2131034661));
    this.waterSecond = ((RadioButton)hasViews.findViewById(2131034707));
    this.remarkEdit = ((EditText)hasViews.findViewById(2131034693));
    this.waterGroup = ((RadioGroup)hasViews.findViewById(2131034705));
    this.decorationGroup = ((RadioGroup)hasViews.findViewById(2131034688));
    this.rentalThird = ((RadioButton)hasViews.findViewById(2131034701));
    this.contactNameEdit = ((EditText)hasViews.findViewById(2131034653));
    this.floorInfoEdit = ((EditText)hasViews.findViewById(2131034687));
    this.regionLabel = ((TextView)hasViews.findViewById(2131034669));
    this.directionLabel = ((TextView)hasViews.findViewById(2131034671));
    // Listeners are attached only to views that were found, so a layout lacking one of them does
    // not crash binding.
    if (this.imageContainer != null)
      this.imageContainer.setOnClickListener(new SellFragmentPickImagesClickListener(this));
    if (this.regionLabel != null)
      this.regionLabel.setOnClickListener(new SellFragmentRegionClickListener(this));
    if (this.areaLabel != null)
      this.areaLabel.setOnClickListener(new SellFragmentAreaClickListener(this));
    if (this.addRoomButton != null)
      this.addRoomButton.setOnClickListener(new SellFragmentAddRoomClickListener(this));
    if (this.directionLabel != null)
      this.directionLabel.setOnClickListener(new SellFragmentDirectionClickListener(this));
    if (this.submitButton != null)
      this.submitButton.setOnClickListener(new SellFragmentSubmitClickListener(this));
    View view = hasViews.findViewById(2131034720);
    if (view != null)
      view.setOnClickListener(new SellFragmentAgreementClickListener(this));
    // initViews runs last, so it can rely on every field above having been assigned.
    initViews();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Binding is triggered only after the superclass has seen the view, and it always runs against
    // the current root view.
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
}
