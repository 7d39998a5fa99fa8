/*
 * Keeps the sell form fragment's root view, looks widgets up in it, and wires their click handlers
 * once the view exists. During onCreate the fragment swaps in its own OnViewChangedNotifier and
 * registers itself as a listener. It then restores the previous notifier. onCreateView keeps the
 * superclass's view, or inflates fragment_sell when there is none. onViewCreated then fires the
 * notifier, which calls onViewChanged to fill every widget field, attach click listeners and run
 * initViews. onDestroyView clears the root view, so lookups made after it return null.
 */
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

import com.gartetix.mmf.R;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.view.FlowLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implementing HasViews lets the notifier hand this fragment to onViewChanged as the source of
 * view lookups, so every lookup there goes through the findViewById override below.
 */
public final class SellFragment_
  extends SellFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * This is null before onCreateView and again after onDestroyView. In both windows findViewById
   * returns null instead of searching a detached layout.
   */
  private View rootView;
  /**
   * Each instance has its own notifier, so only listeners registered during this fragment's
   * onCreate are told when its view is ready.
   */
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * This override searches only this fragment's root view, not the host activity's views.
   */
  @Override
  public final View findViewById(int id)
  {
    if (this.rootView == null)
      return null;
    return this.rootView.findViewById(id);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier returns the notifier that was current, so it can be put back later.
    // Registration only goes to the current notifier, so this fragment's listener lands in its own
    // notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    LogUtil.log("llll", "SellFragment afterinject");
    // The superclass's onCreate runs while this notifier is current, so any listener it registers
    // is also attached here.
    super.onCreate(savedInstanceState);
    // The previous notifier is restored, so later registrations by other objects do not end up in
    // this fragment's notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The superclass may build its own view. Only when it returns null is fragment_sell inflated,
    // with attachToRoot false so the container is not attached twice.
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView == null)
      this.rootView = inflater.inflate(R.layout.fragment_sell, container, false);
    return this.rootView;
  }

  @Override
  public final void onDestroyView()
  {
    // The root is cleared before super.onDestroyView, so lookups made during teardown already see
    // null.
    this.rootView = null;
    super.onDestroyView();
  }

  /**
   * This runs once per notifyViewChanged call. Because each field is reassigned, a recreated view
   * replaces the previous references instead of keeping them.
   */
  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // Each lookup returns null when the layout lacks that id, leaving the field null. Only the
    // listener wiring below checks for null.
    this.agreementCheckBox = ((CheckBox)hasViews.findViewById(R.id.sell_agreement));
    this.addRoomButton = ((ImageView)hasViews.findViewById(R.id.sell_add_room_button));
    this.titleEdit = ((EditText)hasViews.findViewById(R.id.sell_title_edit));
    this.heatingFirst = ((RadioButton)hasViews.findViewById(R.id.sell_heating_first));
    this.floorContainer = ((LinearLayout)hasViews.findViewById(R.id.sell_floor_container));
    this.directionFourth = ((RadioButton)hasViews.findViewById(R.id.sell_direction_fourth));
    this.ownershipFirst = ((RadioButton)hasViews.findViewById(R.id.sell_ownership_first));
    this.ownershipGroup = ((RadioGroup)hasViews.findViewById(R.id.sell_ownership_radiogroup));
    this.rentalSecond = ((RadioButton)hasViews.findViewById(R.id.sell_rental_second));
    this.directionFirst = ((RadioButton)hasViews.findViewById(R.id.sell_direction_first));
    this.heatingSecond = ((RadioButton)hasViews.findViewById(R.id.sell_heating_second));
    this.submitButton = ((Button)hasViews.findViewById(R.id.sell_submit_button));
    this.roomInfoEdit = ((EditText)hasViews.findViewById(R.id.sell_room_edit));
    this.otherEdit = ((EditText)hasViews.findViewById(R.id.sell_notes_edit));
    this.waterFirst = ((RadioButton)hasViews.findViewById(R.id.sell_water_first));
    this.gasSecond = ((RadioButton)hasViews.findViewById(R.id.sell_gas_second));
    this.saleTypeSecond = ((RadioButton)hasViews.findViewById(R.id.sell_elevator_first2));
    this.extraInfoEdit = ((EditText)hasViews.findViewById(R.id.sell_bathroom_edit));
    this.saleTypeGroup = ((RadioGroup)hasViews.findViewById(R.id.sell_room_radiogroup));
    this.rentalFirst = ((RadioButton)hasViews.findViewById(R.id.sell_rental_first));
    this.descriptionEdit = ((EditText)hasViews.findViewById(R.id.sell_description_edit));
    this.gasFirst = ((RadioButton)hasViews.findViewById(R.id.sell_gas_first));
    this.totalFloorCountEdit = ((EditText)hasViews.findViewById(R.id.sell_street_edit));
    this.elevatorFirst = ((RadioButton)hasViews.findViewById(R.id.sell_elevator_first));
    this.communityEdit = ((EditText)hasViews.findViewById(R.id.sell_community_edit));
    this.imageGrid = ((GridView)hasViews.findViewById(R.id.sell_image_grid));
    this.elevatorSecond = ((RadioButton)hasViews.findViewById(R.id.sell_elevator_second));
    this.houseContentEdit = ((EditText)hasViews.findViewById(R.id.sell_deposit_edit));
    this.directionSecond = ((RadioButton)hasViews.findViewById(R.id.sell_direction_second));
    this.directionGroup = ((RadioGroup)hasViews.findViewById(R.id.sell_direction_radiogroup));
    this.imageContainer = ((LinearLayout)hasViews.findViewById(R.id.sell_image_container));
    this.houseAreaEdit = ((EditText)hasViews.findViewById(R.id.sell_area_edit));
    this.ownershipSecond = ((RadioButton)hasViews.findViewById(R.id.sell_ownership_second));
    this.directionThird = ((RadioButton)hasViews.findViewById(R.id.sell_direction_third));
    this.roomContainer = ((LinearLayout)hasViews.findViewById(R.id.sell_room_container));
    this.heatingGroup = ((RadioGroup)hasViews.findViewById(R.id.sell_heating_radiogroup));
    this.areaContainer = ((LinearLayout)hasViews.findViewById(R.id.sell_area_container));
    this.decorationFirst = ((RadioButton)hasViews.findViewById(R.id.sell_decoration_first));
    this.typeFirst = ((RadioButton)hasViews.findViewById(R.id.sell_ownership_third));
    this.typeGroup = ((RadioGroup)hasViews.findViewById(R.id.sell_house_type_radiogroup));
    this.gasGroup = ((RadioGroup)hasViews.findViewById(R.id.sell_gas_radiogroup));
    this.typeThird = ((RadioButton)hasViews.findViewById(R.id.sell_water_third));
    this.detailEdit = ((EditText)hasViews.findViewById(R.id.sell_detail_edit));
    this.toggleCheckBox = ((CheckBox)hasViews.findViewById(R.id.sell_anonymous_check));
    this.priceEdit = ((EditText)hasViews.findViewById(R.id.sell_price_edit));
    this.elevatorGroup = ((RadioGroup)hasViews.findViewById(R.id.sell_elevator_radiogroup));
    this.contactPhoneEdit = ((EditText)hasViews.findViewById(R.id.sell_contact_edit));
    this.saleTypeFirst = ((RadioButton)hasViews.findViewById(R.id.sell_sale_type_first));
    this.floorCountEdit = ((EditText)hasViews.findViewById(R.id.sell_rent_edit));
    this.tagLayout = ((FlowLayout)hasViews.findViewById(R.id.sell_tag_layout));
    this.typeSecond = ((RadioButton)hasViews.findViewById(R.id.sell_gas_third));
    this.rentalGroup = ((RadioGroup)hasViews.findViewById(R.id.sell_rental_radiogroup));
    this.areaLabel = ((TextView)hasViews.findViewById(R.id.sell_street_value));
    this.decorationSecond = ((RadioButton)hasViews.findViewById(R.id.sell_decoration_second));
    this.directionFifth = ((RadioButton)hasViews.findViewById(R.id.sell_direction_fifth));
    this.waterSecond = ((RadioButton)hasViews.findViewById(R.id.sell_water_second));
    this.remarkEdit = ((EditText)hasViews.findViewById(R.id.sell_remark_edit));
    this.waterGroup = ((RadioGroup)hasViews.findViewById(R.id.sell_water_radiogroup));
    this.decorationGroup = ((RadioGroup)hasViews.findViewById(R.id.sell_decoration_radiogroup));
    this.rentalThird = ((RadioButton)hasViews.findViewById(R.id.sell_rental_third));
    this.contactNameEdit = ((EditText)hasViews.findViewById(R.id.sell_name_edit));
    this.floorInfoEdit = ((EditText)hasViews.findViewById(R.id.sell_address_edit));
    this.regionLabel = ((TextView)hasViews.findViewById(R.id.sell_region_value));
    this.directionLabel = ((TextView)hasViews.findViewById(R.id.sell_room_type_text));
    // Each listener receives this fragment, and a listener is attached only when its view exists
    // in the layout.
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
    // This view is not stored in a field; it is looked up only so it can carry the agreement click
    // listener.
    View view = hasViews.findViewById(R.id.sell_extra_view);
    if (view != null)
      view.setOnClickListener(new SellFragmentAgreementClickListener(this));
    // initViews runs last, so it sees every field assigned and every click listener in place.
    initViews();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    // The notifier fires after super.onViewCreated. By then onCreateView has set rootView, so the
    // lookups in onViewChanged resolve against the new layout.
    super.onViewCreated(view, savedInstanceState);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
}
