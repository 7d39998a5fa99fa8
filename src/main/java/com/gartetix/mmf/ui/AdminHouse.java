/*
 * Shows one house record, passed as JSON in the intent extra "data", and lets the signed-in agent
 * act on it in the mode given by the "type" extra. onCreate parses the record into string fields
 * and reads the agent's name and uid from the "user" preferences. initViews then copies those
 * fields into the widgets and fills an image pager. On submit, types "0" and "1" run the form
 * through buildHouseParams before posting it. Type "2" posts only the uid and house id. Delete
 * either asks for confirmation or fetches reasons, depending on the type. Server replies go to
 * separate callback classes that each hold this activity.
 */
package com.gartetix.mmf.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.adapter.TabPagerAdapter;
import com.gartetix.mmf.baseui.BaseFragmentActivity;
import com.gartetix.mmf.pojo.SearchCommunity;
import com.gartetix.mmf.ui.sell.ChooseCommunity_;
import com.gartetix.mmf.util.CommonUtils;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PhoneValidator;
import com.gartetix.mmf.util.PrefsHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.admin_house)
public class AdminHouse extends BaseFragmentActivity {

	/**
	 * Set in onCreate from the default display. The direction dialog is sized from it: 5/6 of the
	 * width and 2/3 of the height, e.g. 1080x1920 gives 900x1280.
	 */
	int screenWidth;

	int screenHeight;

	/**
	 * Parsed from the "data" extra in onCreate. initViews later reads "imgs", "title" and
	 * "community_name" from it directly.
	 */
	JSONObject houseJson;

	@ViewById(R.id.submit)
	RelativeLayout submitLayout;

	@ViewById(R.id.submitText)
	TextView submitText;

	@ViewById(R.id.deleteText)
	TextView deleteText;

	@ViewById(R.id.reason)
	RelativeLayout reasonLayout;

	@ViewById(R.id.reason_one)
	TextView reasonOneText;

	@ViewById(R.id.reason_two)
	TextView reasonTwoText;

	@ViewById(R.id.reason_three)
	TextView reasonThreeText;

	@ViewById(R.id.actionLayout)
	RelativeLayout actionLayout;

	String[] downReasons;

	@ViewById(R.id.imge_container)
	FrameLayout imageContainer;

	@ViewById(R.id.pager)
	ViewPager viewPager;

	private FragmentPagerAdapter pagerAdapter;

	Dialog dialog;

	com.viewpagerindicator.PageIndicator indicator;

	@AfterViews
	final void initViews() {
		// Type "1" only relabels the submit and delete actions and recolours the submit bar; the
		// fields stay editable.
		if ("1".equals(houseType)) {
			submitText.setText("更新房源信息");
			submitLayout.setBackgroundColor(Color.parseColor("#11ab44"));
			deleteText.setText("下架房源");
		}
		// Type "2" shows the three stored records, hides the action row and disables every input,
		// so only the submit action stays usable.
		if ("2".equals(houseType)) {
			reasonLayout.setVisibility(View.VISIBLE);
			reasonOneText.setText(record1);
			reasonTwoText.setText(record2);
			reasonThreeText.setText(record3);
			actionLayout.setVisibility(View.GONE);
			submitText.setText("重新上架");
			// make the fields read-only
			titleEdit.setEnabled(false);
			ownerNameEdit.setEnabled(false);
			phoneEdit.setEnabled(false);
			priceEdit.setEnabled(false);
			roomsEdit.setEnabled(false);
			hallsEdit.setEnabled(false);
			toiletsEdit.setEnabled(false);
			areaEdit.setEnabled(false);
			floorEdit.setEnabled(false);
			totalFloorEdit.setEnabled(false);
			contentEdit.setEnabled(false);
		}
		contentEdit.setText(content);
		// forward is a 1-based code: "3" shows forwardNames[2] and sets forwardIndex to 2, so the
		// direction dialog opens with that entry checked.
		forwardText.setText(forwardNames[Integer.valueOf(forward) - 1]);
		forwardIndex = Integer.valueOf(forward) - 1;
		floorEdit.setText(floor);
		totalFloorEdit.setText(totalFloor);
		areaEdit.setText(area);
		roomsEdit.setText(rooms);
		hallsEdit.setText(halls);
		toiletsEdit.setText(toilets);
		// The watcher is added before the price is set, so the initial setText(price) also passes
		// through it.
		priceEdit.addTextChangedListener(new AdminHousePriceWatcher(this));
		priceEdit.setText(price);
		phoneEdit.setText(phone);
		ownerNameEdit.setText(ownerName);
		agentText.setText("经纪人 " + agentName + "  正在审核房源 ...");
		// This local shadows the field. The image area is kept at a 4:3 ratio of the screen width,
		// e.g. 1080 px wide gives an 810 px high container.
		int screenWidth = CommonUtils.getScreenWidth(context);
		int imageContainerHeight = screenWidth * 3 / 4;
		LinearLayout.LayoutParams imageContainerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, imageContainerHeight);
		imageContainer.setLayoutParams(imageContainerParams);
		indicator = (com.viewpagerindicator.PageIndicator) findViewById(R.id.indicator);
		try {
			String imageStr = houseJson.getString("imgs");
			ArrayList<String> images = new ArrayList<String>();
			// "imgs" holds a JSON array in string form. An empty string gives an empty list, so
			// the adapter gets no pages.
			if (null != imageStr && !imageStr.equals("")) {
				JSONArray jar = new JSONArray(imageStr);
				for (int i = 0; i < jar.length(); i++) {
					images.add(jar.get(i).toString());
				}
			}
			pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), context, images);
			// The offscreen limit equals the image count, so every image page stays loaded once
			// created.
			viewPager.setOffscreenPageLimit(images.size());
			viewPager.setAdapter(pagerAdapter);
			indicator.setViewPager(viewPager);

			String titleString = houseJson.getString("title");
			titleEdit.setText(titleString);
			String communityString = houseJson.getString("community_name");
			communityText.setText(communityString);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected final void initPage() {

	}

	/**
	 * Checks the fields in form order. At the first empty or invalid one it shows a toast and
	 * returns null, which callers treat as "do not send". The community is required and sent only
	 * for type "0", and is rejected while ifExistCommunity is "0". The phone is trimmed for
	 * validation, but the untrimmed text is what gets sent.
	 */
	private RequestParams buildHouseParams() {

		String title = titleEdit.getText().toString();
		if ("".equals(title)) {
			showToast("请填写房源名称");
			return null;
		}

		String community = null;
		if ("0".equals(houseType)) {
			if ("0".equals(ifExistCommunity)) {
				showToast("请选择小区");
				return null;
			}
			community = communityText.getText().toString();
		}

		if ("1".equals(houseType)) {

		}

		String ownerName = ownerNameEdit.getText().toString();
		if ("".equals(ownerName)) {
			showToast("请填写房主信息");
			return null;
		}

		String ownerPhone = phoneEdit.getText().toString();
		if ("".equals(ownerPhone)) {
			showToast("请填写房主电话");
			return null;
		}
		if (!PhoneValidator.isValidPhone(phoneEdit.getText().toString().trim())) {
			showToast("请输入正确的手机号");
			return null;
		}
		String price = priceEdit.getText().toString();
		if ("".equals(price)) {
			showToast("请填写售价");
			return null;
		}

		String rooms = roomsEdit.getText().toString();
		if ("".equals(rooms)) {
			showToast("请填写几室");
			return null;
		}

		String halls = hallsEdit.getText().toString();
		if ("".equals(halls)) {
			showToast("请填写几厅");
			return null;
		}

		String toilets = toiletsEdit.getText().toString();
		if ("".equals(toilets)) {
			showToast("请填写几卫");
			return null;
		}

		String area = areaEdit.getText().toString();
		if ("".equals(area)) {
			showToast("请填写建筑面积");
			return null;
		}

		String floor = floorEdit.getText().toString();
		if ("".equals(floor)) {
			showToast("请填写楼层");
			return null;
		}

		String totalFloor = totalFloorEdit.getText().toString();
		if ("".equals(totalFloor)) {
			showToast("请填写总楼层");
			return null;
		}

		// -1 means no direction was ever chosen. The index is sent 1-based, so index 0 becomes
		// "1".
		if (forwardIndex == -1) {
			showToast("请选择朝向");
			return null;
		}
		String forward = String.valueOf(forwardIndex + 1);

		String content = contentEdit.getText().toString();
		if ("".equals(content)) {
			showToast("请填写房屋自评");
			return null;
		}

		// uid and id come from onCreate; they stay "" if the preferences or the record could not
		// be parsed.
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", userId);
		params.addBodyParameter("id", houseId);
		params.addBodyParameter("title", title);
		if ("1".equals(houseType)) {
		}
		if ("0".equals(houseType)) {
			params.addBodyParameter("community_name", community);
		}
		params.addBodyParameter("name", ownerName);
		params.addBodyParameter("tel", ownerPhone);
		params.addBodyParameter("money", price);
		params.addBodyParameter("chamber_num", rooms);
		params.addBodyParameter("hall_num", halls);
		params.addBodyParameter("toilet_num", toilets);
		params.addBodyParameter("square", area);
		params.addBodyParameter("floor", floor);
		params.addBodyParameter("total_floor", totalFloor);
		params.addBodyParameter("forward", forward);
		params.addBodyParameter("content", content);
		return params;
	}

	@ViewById(R.id.title)
	EditText titleEdit;

	@ViewById(R.id.community)
	TextView communityText;

	String userJson;
	String agentName;

	@ViewById(R.id.agent)
	TextView agentText;

	/**
	 * Read from the record only for type "0", then overwritten by onActivityResult: "1" after
	 * result code 8989 and "0" after 8988.
	 */
	String ifExistCommunity;

	@ViewById(R.id.owner_name)
	EditText ownerNameEdit;
	String ownerName;

	@ViewById(R.id.phone)
	EditText phoneEdit;
	String phone;

	@ViewById(R.id.price)
	EditText priceEdit;
	String price;

	@ViewById(R.id.rooms)
	EditText roomsEdit;
	String rooms;

	@ViewById(R.id.halls)
	EditText hallsEdit;
	String halls;

	@ViewById(R.id.toilets)
	EditText toiletsEdit;
	String toilets;

	@ViewById(R.id.area)
	EditText areaEdit;
	String area;

	@ViewById(R.id.floor)
	EditText floorEdit;
	String floor;

	@ViewById(R.id.total_floor)
	EditText totalFloorEdit;
	String totalFloor;

	@ViewById(R.id.forward)
	TextView forwardText;
	/**
	 * -1 means no direction. It is set in initViews from the record's forward code; the direction
	 * dialog shows it as the checked entry.
	 */
	int forwardIndex = -1;
	String forward;

	@ViewById(R.id.content)
	EditText contentEdit;
	String content;

	/**
	 * Ten direction labels. Their order defines the 1-based codes sent as "forward".
	 */
	String[] forwardNames = { "朝南", "朝北", "朝东", "朝西", "南北", "东西", "西南", "西北", "东南", "东北" };

	String record1;
	String record2;
	String record3;

	/**
	 * Runs before any view is bound, so all the string fields are ready when initViews reads them.
	 * A JSONException stops at the failing key, leaving every later field null. The record keys
	 * "if_exist_community" and "record1" to "record3" are read only for types "0" and "2".
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Display defaultDis = getWindowManager().getDefaultDisplay();
		screenWidth = defaultDis.getWidth();
		screenHeight = defaultDis.getHeight();
		String dataJson = getIntent().getStringExtra("data");
		houseType = getIntent().getStringExtra("type");
		try {
			houseJson = new JSONObject(dataJson);
			if ("0".equals(houseType)) {
				ifExistCommunity = houseJson.getString("if_exist_community");
			}
			ownerName = houseJson.getString("name");
			phone = houseJson.getString("tel");
			price = houseJson.getString("money");
			rooms = houseJson.getString("chamber_num");
			halls = houseJson.getString("hall_num");
			toilets = houseJson.getString("toilet_num");
			area = houseJson.getString("square");
			floor = houseJson.getString("floor");
			totalFloor = houseJson.getString("total_floor");
			forward = houseJson.getString("forward");
			content = houseJson.getString("content");
			houseId = houseJson.getString("Id");
			if ("2".equals(houseType)) {
				record1 = houseJson.getString("record1");
				record2 = houseJson.getString("record2");
				record3 = houseJson.getString("record3");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// With no stored user the default "" fails to parse; agentName then stays null and userId
		// keeps "".
		userJson = new PrefsHelper("user", context).getStringWithDefault("currentUser", "");
		try {
			JSONObject userObject = new JSONObject(userJson);
			agentName = userObject.getString("name");
			userId = userObject.getString("uid");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Click(R.id.back)
	final void onBackClicked() {
		this.finish();
	}

	@Click(R.id.forward)
	final void showDirectionDialog() {
		// In type "2" nothing opens. Otherwise a non-cancelable single-choice list opens, checked
		// at forwardIndex, with confirm and reset listeners that each hold this activity.
		if(!"2".equals(houseType)) {
		new AlertDialog.Builder(context, R.style.Theme_FlavoredDialog).setCancelable(false).setTitle("朝向").setIcon(R.drawable.title)
				.setSingleChoiceItems(forwardNames, forwardIndex, new SingleChoiceListener(AdminHouse.this))
				.setPositiveButton("确定", new OrientationConfirmListener(AdminHouse.this))
				.setNegativeButton("取消", new OrientationResetListener(AdminHouse.this)).show().getWindow()
				.setLayout(screenWidth * 5 / 6, screenHeight * 2 / 3);
		}
	}

	SearchCommunity selectedCommunity = null;
	int downReasonIndex = -1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches the chooser started in onChooseCommunityClicked. Both result
		// codes carry the chosen community as JSON in "json" and show its name; they differ only
		// in the ifExistCommunity value they set.
		if (requestCode == 1 && resultCode == 8989 && null != data) {
			Type type = new TypeToken<SearchCommunity>() {
			}.getType();
			Gson gson = new Gson();
			selectedCommunity = gson.fromJson(data.getStringExtra("json"), type);
			communityText.setText(selectedCommunity.getMingcheng());
			LogUtil.i("llll", "onActivityResult  8989");
			ifExistCommunity = "1";
		}

		if (requestCode == 1 && resultCode == 8988 && null != data) {
			Type type = new TypeToken<SearchCommunity>() {
			}.getType();
			Gson gson = new Gson();
			selectedCommunity = gson.fromJson(data.getStringExtra("json"), type);
			LogUtil.i("llll", "onActivityResult  8988");
			communityText.setText(selectedCommunity.getMingcheng());
			ifExistCommunity = "0";
		}
	}

	@Click(R.id.community)
	final void onChooseCommunityClicked() {
		// Only type "0" lets the community be picked; for other types the click does nothing.
		if ("0".equals(houseType)) {
			Intent chooseCommunityIntent = new Intent();
			chooseCommunityIntent.setClass(context, ChooseCommunity_.class);
			startActivityForResult(chooseCommunityIntent, 1);
		}
		if ("1".equals(houseType)) {
		}
	}

	/**
	 * Stays "" until onCreate reads the "type" extra. Only "0", "1" and "2" select a mode; any
	 * other value leaves every mode branch in this class inactive.
	 */
	String houseType = "";
	String houseId = "";

	@Click(R.id.deleteLayout)
	final void onDeleteClicked() {
		// Type "0" asks for confirmation before deleting. Type "1" posts an empty request for the
		// list of offline reasons. Type "2" has no delete action.
		if("0".equals(houseType)) {
			AlertDialog dialog;
			dialog = new AlertDialog.Builder(context).setTitle("删除").setMessage("确认要删除这个房源吗？")
					.setPositiveButton("确定", new SubmitClickListener(AdminHouse.this))
					.setNegativeButton("取消", new DismissClickListener(AdminHouse.this)).create();
			dialog.show();
		}
		
		if("1".equals(houseType)) {
			// request the reasons for taking the house offline
			RequestParams params = new RequestParams();
			HttpUtils http = new HttpUtils();
			http.send(HttpRequest.HttpMethod.POST,
					"http://house.example/apiv3/api_for_android/down_house_reason", params, new DownReasonCallback(AdminHouse.this));
		}
	}

	String userId = "";

	@Click(R.id.submit)
	final void onSubmitClicked() {
		// Each type posts to its own endpoint with its own callback; the type "0" and "1" forms
		// are sent only when buildHouseParams returns non-null.
		if ("0".equals(houseType)) {
			// submit the reviewed house data
			RequestParams params = buildHouseParams();
			if (params != null) {
				HttpUtils http = new HttpUtils();
				http.send(HttpRequest.HttpMethod.POST,
						"https://house.example/apiv3/api_for_android/agent_reviewed_house_by_id", params, new ReviewHouseCallback(
								AdminHouse.this));
			}
		}
		
		if ("1".equals(houseType)) {
			// request for update house data
			RequestParams params = buildHouseParams();
			if (params != null) {
				HttpUtils http = new HttpUtils();
				http.send(HttpRequest.HttpMethod.POST,
						"https://house.example/apiv3/api_for_android/agent_update_online_house", params, new UpdateHouseCallback(
								AdminHouse.this));
			}

		}
		
		if ("2".equals(houseType)) {
			// put the house back online
			RequestParams params = new RequestParams();
			params.addBodyParameter("uid", userId);
			params.addBodyParameter("id", houseId);
			HttpUtils http = new HttpUtils();
			http.send(HttpRequest.HttpMethod.POST,
					"http://house.example/apiv3/api_for_android/return_online_house", params, new ReturnOnlineHouseCallback(
							AdminHouse.this));
		}
	}

	// posts the given params to take the house offline
	static void requestDownHouse(AdminHouse house, RequestParams params) {
		// The caller builds the params. The reply goes to an AdminHouseDownCallback holding the
		// given activity.
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://house.example/apiv3/api_for_android/agent_down_house", params, new AdminHouseDownCallback(house));
	}

	// deletes the house of this page on the server
	static void requestDeleteHouse(AdminHouse house) {
		// Takes the ids from the given activity's fields, so onCreate must have run first.
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", house.userId);
		params.addBodyParameter("id", house.houseId);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://house.example/apiv3/api_for_android/del_agent_house_by_id", params, new DelAgentHouseCallback(house));
	}

}
