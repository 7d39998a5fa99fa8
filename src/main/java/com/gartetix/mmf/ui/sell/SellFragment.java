/*
 * Drives a form for listing a house for sale. It restores the logged-in user id and the cached
 * region and area lists from preferences, and lets the user pick region, street and orientation in
 * single-choice dialogs, add room rows, tick tags and attach up to nine photos. Radio groups,
 * dialogs, the photo grid and network replies are handled by separate listener and callback
 * classes that each receive this fragment, so the selection fields and flags here are the state
 * they share. onCreate runs before the views are bound and initViews runs after. On submit, the
 * form is validated, photos are copied or recompressed into the app's upload directory and zipped,
 * and everything is sent with a JSON-encoded Upload in one multipart POST.
 */
package com.gartetix.mmf.ui.sell;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartetix.mmf.App;
import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseFragment;
import com.gartetix.mmf.pojo.Area;
import com.gartetix.mmf.pojo.Region;
import com.gartetix.mmf.pojo.Tag;
import com.gartetix.mmf.pojo.Upload;
import com.gartetix.mmf.pojo.User;
import com.gartetix.mmf.ui.Protocol_;
import com.gartetix.mmf.util.CommonUtils;
import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PhoneValidator;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.util.RequestSigner;
import com.gartetix.mmf.util.ZipUtils;
import com.gartetix.mmf.view.FlowLayout;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_sell)
public class SellFragment extends BaseFragment {

	// switch view
	@ViewById(R.id.sell_room_radiogroup)
	RadioGroup saleTypeGroup;

	@ViewById(R.id.sell_sale_type_first)
	RadioButton saleTypeFirst;

	@ViewById(R.id.sell_elevator_first2)
	RadioButton saleTypeSecond;

	@ViewById(R.id.sell_ownership_radiogroup)
	RadioGroup ownershipGroup;

	@ViewById(R.id.sell_ownership_first)
	RadioButton ownershipFirst;

	@ViewById(R.id.sell_ownership_second)
	RadioButton ownershipSecond;

	@ViewById(R.id.sell_decoration_radiogroup)
	RadioGroup decorationGroup;

	@ViewById(R.id.sell_decoration_first)
	RadioButton decorationFirst;

	@ViewById(R.id.sell_decoration_second)
	RadioButton decorationSecond;

	@ViewById(R.id.sell_elevator_radiogroup)
	RadioGroup elevatorGroup;

	@ViewById(R.id.sell_elevator_first)
	RadioButton elevatorFirst;

	@ViewById(R.id.sell_elevator_second)
	RadioButton elevatorSecond;

	// rental type
	@ViewById(R.id.sell_rental_radiogroup)
	RadioGroup rentalGroup;

	@ViewById(R.id.sell_rental_first)
	RadioButton rentalFirst;

	@ViewById(R.id.sell_rental_second)
	RadioButton rentalSecond;

	@ViewById(R.id.sell_rental_third)
	RadioButton rentalThird;

	// heating type
	@ViewById(R.id.sell_heating_radiogroup)
	RadioGroup heatingGroup;

	@ViewById(R.id.sell_heating_first)
	RadioButton heatingFirst;

	@ViewById(R.id.sell_heating_second)
	RadioButton heatingSecond;

	// water type
	@ViewById(R.id.sell_water_radiogroup)
	RadioGroup waterGroup;

	@ViewById(R.id.sell_water_first)
	RadioButton waterFirst;

	@ViewById(R.id.sell_water_second)
	RadioButton waterSecond;

	// gas type
	@ViewById(R.id.sell_gas_radiogroup)
	RadioGroup gasGroup;

	@ViewById(R.id.sell_gas_first)
	RadioButton gasFirst;

	@ViewById(R.id.sell_gas_second)
	RadioButton gasSecond;

	// text view
	@ViewById(R.id.sell_title_edit)
	EditText titleEdit;

	@ViewById(R.id.sell_description_edit)
	EditText descriptionEdit;

	@ViewById(R.id.sell_remark_edit)
	EditText remarkEdit;

	// flow layout
	@ViewById(R.id.sell_tag_layout)
	FlowLayout tagLayout;

	// images
	@ViewById(R.id.sell_image_container)
	LinearLayout imageContainer;

	@ViewById(R.id.sell_image_grid)
	GridView imageGrid;

	SellImageAdapter imageAdapter = null;

	// layout
	@ViewById(R.id.sell_add_room_button)
	ImageView addRoomButton;

	@ViewById(R.id.sell_area_container)
	LinearLayout areaContainer;

	@ViewById(R.id.sell_room_container)
	LinearLayout roomContainer;

	@ViewById(R.id.sell_floor_container)
	LinearLayout floorContainer;

	// submit button
	@ViewById(R.id.sell_submit_button)
	Button submitButton;

	@ViewById(R.id.sell_agreement)
	CheckBox agreementCheckBox;

	// edittext
	@ViewById(R.id.sell_community_edit)
	EditText communityEdit;

	@ViewById(R.id.sell_area_edit)
	EditText houseAreaEdit;

	@ViewById(R.id.sell_price_edit)
	EditText priceEdit;

	@ViewById(R.id.sell_detail_edit)
	EditText detailEdit;

	@ViewById(R.id.sell_address_edit)
	EditText floorInfoEdit;

	@ViewById(R.id.sell_room_edit)
	EditText roomInfoEdit;

	@ViewById(R.id.sell_direction_radiogroup)
	RadioGroup directionGroup;

	@ViewById(R.id.sell_region_value)
	TextView regionLabel;

	@ViewById(R.id.sell_street_value)
	TextView areaLabel;

	@ViewById(R.id.sell_room_type_text)
	TextView directionLabel;

	@ViewById(R.id.sell_bathroom_edit)
	EditText extraInfoEdit;

	@ViewById(R.id.sell_anonymous_check)
	CheckBox toggleCheckBox;

	@ViewById(R.id.sell_direction_first)
	RadioButton directionFirst;

	@ViewById(R.id.sell_direction_second)
	RadioButton directionSecond;

	@ViewById(R.id.sell_direction_third)
	RadioButton directionThird;

	@ViewById(R.id.sell_direction_fourth)
	RadioButton directionFourth;

	@ViewById(R.id.sell_direction_fifth)
	RadioButton directionFifth;

	@ViewById(R.id.sell_house_type_radiogroup)
	RadioGroup typeGroup;

	@ViewById(R.id.sell_ownership_third)
	RadioButton typeFirst;

	@ViewById(R.id.sell_gas_third)
	RadioButton typeSecond;

	@ViewById(R.id.sell_water_third)
	RadioButton typeThird;

	int roomCount = 3;

	/**
	 * House type, 1 to 3; initViews checks the matching button, and submitHouse sends it as the
	 * Upload type, so the default sends "1" unless a listener changes it.
	 */
	int typeIndex = 1;

	int directionIndex = 3;

	// boolean modes
	boolean toggleFlag = false;

	/**
	 * Each of these booleans is sent as "1" when true and "0" when false; the ones initViews uses
	 * start true, matching the first button it checks in each group.
	 */
	boolean saleFlag = true;

	boolean ownershipFlag = true;

	boolean decorationFlag = true;

	boolean elevatorFlag = true;

	/**
	 * Sent as its decimal text; initViews checks rentalFirst, which agrees with the default of 1.
	 */
	int rentalIndex = 1;

	boolean heatingFlag = true;

	boolean waterFlag = true;

	boolean gasFlag = true;

	// image request code
	final int imageRequestCode = 99;

	// images
	ArrayList<String> selectedImagePaths = new ArrayList<String>();

	// upload data
	@ViewById(R.id.sell_contact_edit)
	EditText contactPhoneEdit;

	@ViewById(R.id.sell_name_edit)
	EditText contactNameEdit;

	@ViewById(R.id.sell_notes_edit)
	EditText otherEdit;

	@ViewById(R.id.sell_deposit_edit)
	EditText houseContentEdit;

	private DisplayImageOptions imageOptions;

	/**
	 * Kept parallel to regions by index, so a dialog choice can be mapped back to a Region by its
	 * name in submitHouse.
	 */
	String[] regionNames;
	/**
	 * Street names indexed like selectedArea; showAreaDialog and submitHouse both refuse to go on
	 * while it is null.
	 */
	String[] areaNames;

	private int sellRoomCount = 1;
	private int sellFloorCount = 1;
	private int sellTotalFloorCount = 1;

	@ViewById(R.id.sell_rent_edit)
	EditText floorCountEdit;

	@ViewById(R.id.sell_street_edit)
	EditText totalFloorCountEdit;

	String regionId = "";

	private String uploadTagString = "";

	/**
	 * Radio buttons here are checked before their listeners are attached, so those initial checks
	 * do not reach the listeners; the direction group is the reverse, and its initial check is
	 * delivered.
	 */
	@AfterViews
	final void initViews() {

		LogUtil.log("llll", "SellFragment afterviews");
		PrefsHelper uploadUserPrefs = new PrefsHelper("user",
				getActivity());
		String userJson = uploadUserPrefs.getStringWithDefault(
				"currentUser", "");

		// Only a logged-in user's id is read; otherwise userId stays empty and is sent empty in
		// the Upload.
		if (uploadUserPrefs.getBoolean("loginflag")) {
			Gson uploadGson = new Gson();
			User u = uploadGson.fromJson(userJson, User.class);
			userId = u.getUid();
		}

		// The display size is kept so the three selection dialogs can be sized relative to the
		// screen.
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		saleTypeFirst.setChecked(saleFlag);
		saleTypeGroup
				.setOnCheckedChangeListener(new SaleTypeCheckedListener(this));

		ownershipFirst.setChecked(ownershipFlag);
		ownershipGroup
				.setOnCheckedChangeListener(new OwnershipCheckedListener(this));

		decorationFirst.setChecked(decorationFlag);
		decorationGroup
				.setOnCheckedChangeListener(new DecorationRadioListener(this));

		rentalFirst.setChecked(true);
		rentalGroup
				.setOnCheckedChangeListener(new RentalRadioListener(this));

		heatingFirst.setChecked(heatingFlag);
		heatingGroup
				.setOnCheckedChangeListener(new HeatingRadioListener(this));

		waterFirst.setChecked(waterFlag);
		waterGroup
				.setOnCheckedChangeListener(new WaterRadioListener(this));

		gasFirst.setChecked(gasFlag);
		gasGroup.setOnCheckedChangeListener(new GasRadioListener(this));

		elevatorFirst.setChecked(elevatorFlag);
		elevatorGroup
				.setOnCheckedChangeListener(new ElevatorRadioListener(this));

		// Only values 1 to 3 check a button; any other typeIndex leaves the house-type group
		// unchecked.
		switch (typeIndex) {
		case 1:
			typeFirst.setChecked(true);
			break;
		case 2:
			typeSecond.setChecked(true);
			break;
		case 3:
			typeThird.setChecked(true);
			break;
		}
		typeGroup
				.setOnCheckedChangeListener(new HouseTypeRadioListener(this));

		toggleCheckBox
				.setOnCheckedChangeListener(new ToggleCheckedListener(this));

		PrefsHelper regionPrefs = new PrefsHelper("region", getActivity());
		String regionString = regionPrefs.getStringWithDefault(
				"regionListString", "");
		String areaString = regionPrefs
				.getStringWithDefault("areaListString", "");

		Gson g = new Gson();
		// Replaces the empty lists set in the constructor with the cached region and area lists;
		// with nothing cached, Gson gives null and the lists are empty again.
		regions = g.fromJson(regionString, new RegionListType(this).getType());
		areas = g.fromJson(areaString, new AreaListType(this).getType());
		if (regions == null)
			regions = new ArrayList<Region>();
		if (areas == null)
			areas = new ArrayList<Area>();
		// regionNames[i] is the name of regions.get(i), so both arrays share one order.
		regionNames = new String[regions.size()];
		for (int i = 0; i < regions.size(); i++) {
			regionNames[i] = regions.get(i).getName();
		}

		// The listener is set first, so checking the third button below reaches it just as a user
		// tap would.
		directionGroup.setOnCheckedChangeListener(new DirectionCheckedListener(this));
		directionThird.setChecked(true);

		// The adapter receives this fragment; taps and long presses on grid items go to their own
		// listener classes.
		imageAdapter = new SellImageAdapter(this);
		imageGrid.setAdapter(imageAdapter);
		imageGrid
				.setOnItemClickListener(new SellImageClickListener(this));
		imageGrid
				.setOnItemLongClickListener(new ImageItemLongClickListener(this));

		PrefsHelper tagPrefs = new PrefsHelper("uploadtag", getActivity());
		String tagString = tagPrefs.getStringWithDefault("tagListString", "");
		// With no cached tag JSON, tags are requested by POST and TagUploadCallback receives the
		// reply; otherwise the cached list is shown at once.
		if ("".equals(tagString)) {
			RequestParams params = new RequestParams();
			HttpUtils tagUploadRequester = new HttpUtils();
			tagUploadRequester.send(HttpMethod.POST,
					"http://house.example/apiv3/api_for_android/get_house_tag_android",
					params, new TagUploadCallback(this));

		} else {
			loadTags(tagString);
		}

		return;
	}

	/**
	 * Deletes children depth first because File.delete removes a directory only when it is empty.
	 * It stops and returns false at the first child that cannot be deleted, leaving the rest in
	 * place; for a plain file it is a single delete, and for a missing path delete returns false.
	 */
	private static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory.isDirectory()) {
			String[] children = fileOrDirectory.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursive(new File(fileOrDirectory,
						children[i]));

				if (!success)
					return false;
			}
		}

		return fileOrDirectory.delete();
	}

	/**
	 * Lists start empty and all three selections start at -1, so each dialog opens with nothing
	 * checked until a choice is made; initViews later replaces regions and areas.
	 */
	public SellFragment() {
		regions = new ArrayList<Region>();
		areas = new ArrayList<Area>();
		streets = new ArrayList<Area>();

		selectedRegion = -1;
		selectedArea = -1;
		selectedDirection = -1;

		// Ten orientation labels; a chosen index i is sent as direction i + 1, so the first label
		// goes out as "1" and the last as "10".
		directionNames = new String[] { "朝南", "朝北", "朝东", "朝西", "南北", "东西",
				"西南", "西北", "东南", "东北" };

	}

	String[] directionNames;

	private ArrayList<Tag> tags = new ArrayList<Tag>();

	/**
	 * Shows the region names in a single-choice list with selectedRegion pre-checked, or nothing
	 * when it is -1; the choice and confirm listeners receive this fragment.
	 */
	@SuppressLint("NewApi")
	@Click(R.id.sell_region_value)
	final void showRegionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
				R.style.MyAlertDialogStyle);

		builder.setTitle("选择区域")
				.setIcon(R.drawable.notification_icon)
				.setSingleChoiceItems(regionNames, selectedRegion,
						new RegionChoiceListener(this))
				.setPositiveButton("确定", new RegionConfirmListener(this))
				.setNegativeButton("取消", null);

		AlertDialog d = builder.show();
		Window dialogWindow = d.getWindow();
		// Multiplying before dividing keeps integer precision: a 1080 by 1920 screen gives a 900
		// by 1280 dialog.
		dialogWindow.setLayout(screenWidth * 5 / 6, screenHeight * 2 / 3);
	}

	int selectedRegion;

	/**
	 * Shows a prompt and returns until a region is chosen and both areaNames and a nonempty
	 * streets list exist; otherwise it works like the region dialog, with selectedArea as the
	 * checked item.
	 */
	@SuppressLint("NewApi")
	@Click(R.id.sell_street_value)
	final void showAreaDialog() {

		if (selectedRegion < 0 || areaNames == null || streets == null
				|| streets.size() == 0) {
			showToast("请选择区域");
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
				R.style.MyAlertDialogStyle);

		builder.setTitle("选择街道")
				.setIcon(R.drawable.notification_icon)
				.setSingleChoiceItems(areaNames, selectedArea,
						new AreaChoiceListener(this))
				.setPositiveButton("确定", new AreaConfirmListener(this))
				.setNegativeButton("取消", null);

		AlertDialog d = builder.show();
		Window dialogWindow = d.getWindow();
		dialogWindow.setLayout(screenWidth * 5 / 6, screenHeight * 2 / 3);
	}

	/**
	 * Same pattern over the fixed directionNames; selectedDirection starts at -1, so no item is
	 * pre-checked the first time.
	 */
	@SuppressLint("NewApi")
	@Click(R.id.sell_room_type_text)
	final void showDirectionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
				R.style.MyAlertDialogStyle);

		builder.setTitle("选择朝向")
				.setIcon(R.drawable.notification_icon)
				.setSingleChoiceItems(directionNames, selectedDirection,
						new DirectionChoiceListener(this))
				.setPositiveButton("确定", new DirectionConfirmListener(this))
				.setNegativeButton("取消", null);

		AlertDialog d = builder.show();
		Window dialogWindow = d.getWindow();
		dialogWindow.setLayout(screenWidth * 5 / 6, screenHeight * 2 / 3);
	}

	/**
	 * Opens the Protocol_ activity and passes the agreement page address in the "url" extra.
	 */
	@Click(R.id.sell_extra_view)
	final void openAgreement() {
		Intent myIntent = new Intent();
		myIntent.setClass(getActivity(), Protocol_.class);
		String url = "http://house.example/api/api_for_android/house_agrement";
		myIntent.putExtra("url", url);
		startActivity(myIntent);
	}

	/**
	 * Checks run in a fixed order, and each failing one shows a prompt and stops, so the user sees
	 * only the first problem. Only after every check passes does it show the loading dialog,
	 * prepare the images on this thread, build the request and hand the POST to HttpUtils, whose
	 * reply goes to UploadResultCallback.
	 */
	@Click(R.id.sell_submit_button)
	final void submitHouse() {

		LogUtil.log("llll", "sellfragment upload uid" + userId);

		if (!agreementCheckBox.isChecked()) {
			showToast("请阅读并接受卖房服务协议");
			return;
		}

		String community = communityEdit.getText().toString().trim();
		if (community == null || community.equals("")) {
			showToast("请填写小区名称");
			return;
		}

		String houseArea = houseAreaEdit.getText().toString().trim();
		// Integer.parseInt lets only whole numbers above zero through: "85" passes and "0" is
		// refused.
		if (houseArea == null || houseArea.equals("") || Integer.parseInt(houseArea) <= 0) {
			showToast("请填写房屋平米");
			return;
		}

		if (selectedRegion == -1) {
			showToast("请选择区域");
			return;
		}

		if (selectedArea == -1) {
			showToast("请选择街道");
			return;
		}

		String price = priceEdit.getText().toString().trim();
		if (price == null || price.equals("")) {
			showToast("请填写房屋价格");
			return;
		}

		String contactName = contactNameEdit.getText().toString().trim();
		if (contactName == null || contactName.equals("")) {
			showToast("请输入联系人姓名");
			return;
		}

		String contactPhone = contactPhoneEdit.getText().toString().trim();
		if (contactPhone == null || contactPhone.equals("")) {
			showToast("请输入联系人手机号码");
			return;
		}

		if (!PhoneValidator.isValidPhone(contactPhoneEdit.getText().toString()
				.trim())) {
			showToast("请输入合法手机号码");
			return;
		}

		// The floor checks are part of an if-else chain with the rest of the method, so an empty
		// floor or total-floor field ends the call after its prompt, even without a return.
		if (floorCountEdit.getText().toString().trim().equals("")
				|| floorCountEdit.getText().toString().trim().length() == 0) {

			showToast("请填写楼层数");
		} else if (totalFloorCountEdit.getText().toString().trim().equals("")
				|| totalFloorCountEdit.getText().toString().trim().length() == 0) {
			showToast("请填写总楼层数");
		} else {

			// The phone number must also parse as a long; any exception here is reported as an
			// invalid number.
			try {
				Long.parseLong(contactPhone);
			} catch (Exception e) {
				showToast("请输入合法手机号码 ");
				return;
			}

			if (selectedRegion < 0 || regionNames == null) {
				showToast("请选择区域");
				return;
			}

			if (selectedArea < 0 || areaNames == null) {
				showToast("请选择街道");
				return;
			}

			// An index alone is not enough: the direction label text must also not contain 选择.
			if (selectedDirection < 0
					|| directionLabel.getText().toString().trim()
							.contains("选择")) {
				showToast("请选择朝向");

				return;
			}

			// Shown before the image work and the wait for it, which all run on this thread.
			loadingDialog = LoadingDialogFactory.createLoadingDialog(getActivity());
			loadingDialog.show();

			String uproperty = detailEdit.getText().toString().trim();

			String utip1 = floorInfoEdit.getText().toString().trim();
			String utip2 = roomInfoEdit.getText().toString().trim();

			String urooms = String.valueOf(roomCount);

			String utypes = String.valueOf(typeIndex);

			String ufloor = floorCountEdit.getText().toString().trim();
			String ufloors = totalFloorCountEdit.getText().toString().trim();

			// Ids are found by matching the chosen name; with no match, the id stays empty and is
			// sent empty. Street ids are searched in streets, not in areas.
			String uRegion = "";
			for (Region r : this.regions) {
				if (r.getName().equals(regionNames[selectedRegion])) {
					uRegion = r.getId();
					break;
				}
			}
			String uArea = "";
			for (Area a : streets) {
				if (a.getName().equals(areaNames[selectedArea])) {
					uArea = a.getId();
					break;
				}
			}

			// The dialog index is zero based and the sent direction is one based, so index 2 is
			// sent as "3".
			String udirection = String.valueOf(selectedDirection + 1);
			String uext = extraInfoEdit.getText().toString().trim();

			String ustypes = saleFlag ? "1" : "0";
			String usalefiles = toggleFlag ? "1" : "0";
			String udangerz = titleEdit.getText().toString().trim();

			String uvillas = ownershipFlag ? "1" : "0";

			String uintroduces = descriptionEdit.getText().toString().trim();

			String usupports = decorationFlag ? "1" : "0";
			String uphotos = remarkEdit.getText().toString().trim();

			String uhasElevs = elevatorFlag ? "1" : "0";

			// room number
			int count = roomContainer.getChildCount();
			// Builds an array of [count, living] pairs, one per room row. Two rows, "2" with the
			// box checked and "1" unchecked, give [["2","1"],["1","0"]]; the last element has no
			// trailing comma, and zero rows give [].
			String roomRequest = "[";
			for (int i = 0; i < count; i++) {
				View v = roomContainer.getChildAt(i);

				EditText roomText = null;
				RadioButton roomRadio = null;

				// The first row comes from the fragment layout with its own ids; rows added by
				// addRoom use the layout_extra_room ids.
				if (i == 0) {
					roomText = (EditText) v.findViewById(R.id.sell_room_count);
					roomRadio = (RadioButton) v.findViewById(R.id.sell_living);
				} else {
					roomText = (EditText) v
							.findViewById(R.id.sell_extra_room_count);
					roomRadio = (RadioButton) v
							.findViewById(R.id.sell_extra_living);
				}

				// This local String shadows the int field roomCount inside the loop.
				String roomCount = roomText.getText().toString().trim();
				String roomLiving = roomRadio.isChecked() ? "1" : "0";

				String roomElement = "";
				if (i == count - 1) {
					roomElement = "[\"" + roomCount + "\",\"" + roomLiving
							+ "\"]";

				} else {
					roomElement = "[\"" + roomCount + "\",\"" + roomLiving
							+ "\"],";
				}

				roomRequest += roomElement;
			}
			roomRequest += "]";

			// checked tag names, comma separated
			String uhTagStr = "";
			// HashMap iteration order is not defined, so the names may come out in any order; the
			// trailing comma is cut afterwards, so checking A and B gives "A,B".
			for (Integer index : tagCheckBoxes.keySet()) {
				CheckBox box = tagCheckBoxes.get(index);
				if (box.isChecked()) {
					uhTagStr += box.getText().toString() + ",";
				}
			}
			if (!uhTagStr.equals("")) {
				uhTagStr = uhTagStr.substring(0, uhTagStr.length() - 1);
			}

			String urents = String.valueOf(rentalIndex);
			String uheats = heatingFlag ? "1" : "0";
			String uwaters = waterFlag ? "1" : "0";
			String ugass = gasFlag ? "1" : "0";
			String uaddrs = otherEdit.getText().toString().trim();
			String uuse = houseContentEdit.getText().toString().trim();

			// The upload directory is emptied first, so the zip holds only this submission's
			// photos.
			deleteRecursive(new File(App.getInstance().getUploadImagePath()));
			List<Thread> saveThreads = new ArrayList<Thread>();
			if (selectedImagePaths != null && selectedImagePaths.size() > 0) {
				for (int i = 0; i < selectedImagePaths.size(); i++) {

					File file = new File(selectedImagePaths.get(i));

					if (file.exists() && file.isFile()) {
						try {
							FileInputStream fis = new FileInputStream(file);

							BitmapFactory.Options opts = new BitmapFactory.Options();
							// inSampleSize 4 decodes at a quarter of the width and height, a
							// sixteenth of the pixels.
							opts.inSampleSize = 4;
							Bitmap bitmap = BitmapFactory.decodeStream(fis,
									null, opts);

							// Size in thousands of bytes, rounded down: 2,500,000 bytes gives
							// 2500, which is above 1000 and takes the compress path; 800,000 gives
							// 800, so the file is copied unchanged.
							long fileLen = file.length() / 1000;
							LogUtil.log("llll", "图片大小------" + String.valueOf(fileLen)
									+ "KB");

							File imgdir = new File(App.getInstance()
									.getUploadImagePath());
							if (!imgdir.exists()) {
								imgdir.mkdirs();
							}
							// Copies are named from the current clock time in milliseconds and the
							// photo's index with a .jpg suffix, so the zip filter below keeps them.
							File imgfile = new File(App.getInstance()
									.getUploadImagePath(), System
									.currentTimeMillis() + "" + i + ".jpg");

							// large images are compressed in the background, small ones copied as is
							if (fileLen > 1000) {
								// Only large photos get a thread, and each thread is kept in
								// saveThreads for the join below.
								Thread t = new Thread(new BitmapSaveTask(this,
										bitmap, imgfile));
								t.start();
								saveThreads.add(t);
							} else {
								try {
									// A failed copy is only logged, and that photo is then absent
									// from the zip.
									org.apache.commons.io.FileUtils.copyFile(file, imgfile);
								} catch (IOException e) {
									e.printStackTrace();
								}
							}

						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}
					}
				}

			}

			// Waits for the BitmapSaveTask threads started above to finish writing before the
			// directory is listed and zipped, so every file is zipped whole.
			try {
				for (Thread saveThread : saveThreads) {
					saveThread.join();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();

			}

			RequestParams params = new RequestParams();
			RequestSigner.addSignature(params);

			File[] files = new File(App.getInstance().getUploadImagePath())
					.listFiles();

			// listFiles gives null when the directory does not exist, which is the case when no
			// photo was saved, so img is sent as an empty string. Otherwise the jpg and png files
			// found are zipped.
			if (files != null) {
				List<File> fs = new ArrayList<File>();
				for (int i = 0; i < files.length; i++) {
					// The suffix test is case-insensitive and has no dot, so both ".JPG" and
					// "photo.jpg" match.
					if (files[i].getAbsolutePath().toLowerCase()
							.endsWith("jpg")
							|| files[i].getAbsolutePath().toLowerCase()
									.endsWith("png")) {
						fs.add(files[i]);
					}

				}

				// The zip path is joined to the upload directory path as plain text.
				File zip = new File(App.getInstance().getUploadImagePath()
						+ "upload" + ".zip");
				try {
					ZipUtils.zipFiles(fs, zip);
				} catch (IOException e) {
					e.printStackTrace();

				}
				params.addBodyParameter("img", zip);
			} else {
				params.addBodyParameter("img", "");
			}

			// Only these fields are encoded into send_info; house_content travels as a separate
			// body part.
			Upload upload = new Upload();
			upload.setType(utypes);
			upload.setCommunity_name(community);
			upload.setRegion_id(uRegion);
			upload.setRegion_name(regionNames[selectedRegion]);
			upload.setArea_id(uArea);
			upload.setArea_name(areaNames[selectedArea]);
			upload.setSquare(houseArea);
			upload.setMoney(price);
			upload.setFloor(ufloor);
			upload.setTotal_floor(ufloors);
			upload.setDirection(udirection);
			upload.setTags(uhTagStr);
			upload.setUid(userId);
			upload.setPhone_name(contactName);
			upload.setPhone_number(contactPhone);

			Gson gson = new Gson();
			String sendInfo = gson.toJson(upload);
			params.addBodyParameter("send_info", sendInfo);
			params.addBodyParameter("house_content", uuse);

			HttpUtils requester = new HttpUtils();
			requester
					.send(HttpMethod.POST,
							"https://house.example/apiv3/api_for_android/upload_house_info_android_new",
							params, new UploadResultCallback(this));
		}
	}

	/**
	 * Caps the photos at nine in all: with 3 already chosen, the selector allows 6 more, and at
	 * nine it only shows a prompt. Results come back through onActivityResult under
	 * imageRequestCode.
	 */
	@Click(R.id.sell_image_container)
	final void pickImages() {
		if (selectedImagePaths != null && selectedImagePaths.size() >= 9) {
			showToast("所选图片数量已达上限");
		} else {
			int maxSelectCount = 9 - selectedImagePaths.size();
			Intent intent = new Intent(getActivity(),
					MultiImageSelectorActivity.class);
			// 是否显示调用相机拍照
			intent.putExtra("show_camera", true);
			// 最大可选择图片数量
			intent.putExtra("max_select_count", maxSelectCount);
			// 选择模式
			intent.putExtra("select_count_mode", 1);
			startActivityForResult(intent, imageRequestCode);

		}
	}

	/**
	 * Each added row gets its own remove listener holding that row's view; rows are appended, so
	 * submitHouse reads them after the first row in the order they were added.
	 */
	@Click(R.id.sell_add_room_button)
	final void addRoom() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View view = inflater.inflate(R.layout.layout_extra_room, null);
		ImageView button = (ImageView) view
				.findViewById(R.id.sell_remove_room_button);
		button.setOnClickListener(new RemoveViewClickListener(this, view));
		roomContainer.addView(view);
	}

	int screenWidth;
	int screenHeight;

	Dialog loadingDialog;

	String userId = "";

	ArrayList<Region> regions;

	ArrayList<Area> areas;

	ArrayList<Area> streets;

	int selectedArea = -1;

	int selectedDirection = -1;

	/**
	 * Appends the picked paths to the list the adapter shows and refreshes the grid; a cancelled
	 * pick or another request code changes nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 处理多张图片选择的结果
		if (requestCode == imageRequestCode && resultCode == Activity.RESULT_OK) {
			List<String> paths = data
					.getStringArrayListExtra("select_result");
			if (paths != null && paths.size() > 0) {
				for (int i = 0; i < paths.size(); i++) {
					selectedImagePaths.add(paths.get(i));
				}
				imageAdapter.notifyDataSetChanged();
				LogUtil.log("llll", "kkk");
			}

		}
	}

	/**
	 * Runs before the views are bound. It records the display metrics and builds image options
	 * cached in memory and on disk, with RGB_565 bitmaps at two bytes per pixel.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		displayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);

		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).showImageOnLoading(R.drawable.mmf_loading_default)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	DisplayMetrics displayMetrics;

	/**
	 * Keyed by each tag's position in tags; submitHouse reads the names of the checked boxes from
	 * it.
	 */
	private HashMap<Integer, CheckBox> tagCheckBoxes = new HashMap<Integer, CheckBox>();

	/**
	 * Parses the tag JSON, appends it to tags and inflates one checkbox per tag. Each view is
	 * inserted at index 0, so the tags appear in reverse order, last parsed first. Each box is
	 * half of the screen width less 70 pixels wide, e.g. (1080 - 70) / 2 = 505.
	 */
	final void loadTags(String tagString) {
		Gson gson = new Gson();

		tags.addAll(gson.fromJson(tagString, new TagListType(this)
				.getType()));

		for (int i = 0; i < tags.size(); i++) {
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View tagContainer = inflater.inflate(R.layout.layout_sell_tag, null);
			CheckBox cb = (CheckBox) tagContainer.findViewById(R.id.publish_tag_checkbox);
			cb.setText(tags.get(i).getName());
			cb.setTag(i);
			tagCheckBoxes.put(i, cb);

			LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(
					(CommonUtils.getScreenWidth(getActivity()) - 70) / 2, ViewGroup.LayoutParams.MATCH_PARENT);

			cb.setLayoutParams(l);

			tagLayout.addView(tagContainer, 0);
		}

	}

	/**
	 * Only logs the visibility change and adds no behaviour beyond the superclass.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		LogUtil.log("llll", String.valueOf(isVisibleToUser));

	}

	/**
	 * The page start here and the page end in onPause bracket each visible stretch of this
	 * fragment for the analytics agent.
	 */
	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("SellFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("SellFragment");
	}
}
