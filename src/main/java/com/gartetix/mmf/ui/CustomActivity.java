/*
 * Lets a logged-in user describe a wanted home through pickers and text fields, then posts the
 * choices to a backend endpoint. The choices are region, street, room layout, floor range and
 * price range. initData runs once the views are bound. It fills the static label arrays, reads the
 * user and the cached region and area lists from shared preferences, and leaves the activity if no
 * one is logged in. Confirming a region fills streetAreas and streetNames, which the street picker
 * needs. submit checks each choice in turn, maps the chosen names back to ids and sends everything
 * in one POST.
 */
package com.gartetix.mmf.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.Area;
import com.gartetix.mmf.pojo.Region;
import com.gartetix.mmf.pojo.User;
import com.gartetix.mmf.request.ForwardingRequestCallback;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.view.WheelView;
import com.gartetix.mmf.view.WheelView.OnWheelViewListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_custom)
public class CustomActivity extends BaseTitleActivity {

	/**
	 * layoutView and layoutLabel both bind to R.id.layout, so they refer to the same TextView.
	 */
	@ViewById(R.id.regionView)
	TextView regionView;
	@ViewById(R.id.streetView)
	TextView streetView;
	@ViewById(R.id.layout)
	TextView layoutView;

	/**
	 * Screen size saved by initData and used to size the region and street dialogs.
	 */
	int screenWidth;
	int screenHeight;
	String phone, uid, weixin;
	/**
	 * Built in the same order as regions and streetAreas, so a picker index also addresses the
	 * matching Region or Area.
	 */
	String[] regionNames, streetNames;
	String pickedStreet = "";

	@ViewById(R.id.layout)
	TextView layoutLabel;
	@ViewById(R.id.weixin)
	EditText weixinInput;

	@ViewById(R.id.minpriceInput)
	EditText minPriceInput;
	@ViewById(R.id.maxpriceInput)
	EditText maxPriceInput;
	@ViewById
	TextView floorView;

	private String streetString = "";
	ArrayList<Region> regions = new ArrayList<Region>();
	ArrayList<Area> areas = new ArrayList<Area>();
	ArrayList<Area> streetAreas = new ArrayList<Area>();

	/** Selected positions in the region and street lists, -1 while nothing is chosen */
	int regionIndex = -1, streetIndex = -1;
	private String[] streetArrays = new String[6];
	private int streetArrayIndex = -1;
	
	
	/**
	 * Read by showLayoutPicker to preselect its wheels, and sent by submit as chamber_num,
	 * toilet_num and hall_num.
	 */
	int shiNum = 0;
	int weiNum = 0;
	int tingNum = 0;

	/**
	 * Lowest and highest floor picked, sent as min_floor and max_floor; submit rejects floor
	 * greater than maxfloor.
	 */
	int floor = 0;
	int maxfloor = 0;
	/**
	 * Label tables shared by every instance, filled by initData and read through nameOf when a
	 * dialog is confirmed.
	 */
	private static final String[] shiArrays = new String[10];
	private static final String[] tingArrays = new String[10];
	private static final String[] weiArrays = new String[10];
	private static final String[] floorNums = new String[50];
	private static final String[] maxfloorNums = new String[50];

	/**
	 * The name of a number picked on a wheel: names[i] holds number i+1. An unmoved wheel (0)
	 * shows its first row.
	 */
	private static String nameOf(String[] names, int picked) {
		// For example, picked 3 reads names[2], "3室"; picked 0 also reads names[0].
		return names[Math.max(picked - 1, 0)];
	}

	@AfterViews
	final void initData() {

		// i=0 gives "1层" and "至1层", and i=49 gives "50层" and "至50层".
		for (int i = 0; i < 50; i++) {
			floorNums[i] = String.valueOf(i + 1) + "层";
			maxfloorNums[i] = "至" + String.valueOf(i + 1) + "层";
		}

		// Fills indexes 0 to 8 with labels for the counts 1 to 9.
		for (int i = 0; i < 9; i++) {
			shiArrays[i] = String.valueOf(i + 1) + "室";
			tingArrays[i] = String.valueOf(i + 1) + "厅";
			weiArrays[i] = String.valueOf(i + 1) + "卫";

		}

		// The "user" preferences hold the logged-in user as JSON under "currentUser" and a
		// "loginflag" boolean.
		PrefsHelper sp = new PrefsHelper("user", context);
		String currentUserStr = sp.getStringWithDefault("currentUser", "");
		boolean loginflag = sp.getBoolean("loginflag");

		// Without a login, the activity finishes and skips the rest, so regions and areas stay
		// empty lists and regionNames stays null.
		if (!loginflag) {
			finish();
			showToast("请登录");
		} else {
			Gson gson = new Gson();

			// The user's username is what submit sends as phone.
			User currentUser = gson.fromJson(currentUserStr, User.class);
			phone = currentUser.getUsername();
			uid = currentUser.getUid();
			weixin = currentUser.getWeixin();
			// A weixin already stored on the user is shown and locked, so submit sends that value.
			if (weixin != null && !weixin.equals("") && weixin.length() > 0) {
				weixinInput.setText(weixin);
				weixinInput.setEnabled(false);
			}
			android.view.Display display = this.getWindowManager()
					.getDefaultDisplay(); // 取得当前DISPLAY

			screenWidth = display.getWidth();
			screenHeight = display.getHeight();

			// The "region" preferences hold both lists as JSON; an Area belongs to the Region
			// whose id equals its pid, as showRegionPicker matches them.
			PrefsHelper rsp = new PrefsHelper("region", context);
			String regionListString = rsp.getStringWithDefault(
					"regionListString", "");
			String areaListString = rsp.getStringWithDefault("areaListString",
					"");
			regions = gson.fromJson(regionListString,
					new TypeToken<ArrayList<Region>>() {
					}.getType());
			areas = gson.fromJson(areaListString,
					new TypeToken<ArrayList<Area>>() {
					}.getType());

			// regionNames[i] is the name of regions.get(i).
			regionNames = new String[regions.size()];
			for (int i = 0; i < regions.size(); i++) {
				regionNames[i] = regions.get(i).getName();
			}

		}

	}

	@Click(R.id.floorView)
	final void showFloorPicker() {
		// wheel_view_wv1 picks the lowest floor and wheel_view_wv2 the highest.
		View outerView = LayoutInflater.from(context).inflate(
				R.layout.wheel_view_floor, null);
		WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv1);
		wv.init();
		// Preselects the previous pick, passing floor - 1, which is -1 before any pick.
		wv.setSelection(floor - 1);
		wv.setItems(Arrays.asList(CustomActivity.floorNums));
		wv.setOnWheelViewListener(new OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				// The wheel reports its padded index, which is the floor number: the first row,
				// "1层", gives 1. The submit request sends these numbers.
				floor=selectedIndex;
			}
		});

		WheelView wv2 = (WheelView) outerView.findViewById(R.id.wheel_view_wv2);
		wv2.init();
		wv2.setSelection(maxfloor - 1);
		wv2.setItems(Arrays.asList(CustomActivity.maxfloorNums));
		wv2.setOnWheelViewListener(new OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				maxfloor=selectedIndex;
			}
		});

		// The dialog cannot be dismissed except by 完成. The wheels write floor and maxfloor as they
		// turn, so the values are already set when the button runs.
		new AlertDialog.Builder(context)
				.setTitle("选择楼层")
				.setView(outerView)
				.setCancelable(false)
				.setPositiveButton("完成",
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// A wheel left unmoved stands on its first row, 1, as its label shows.
								floor = Math.max(floor, 1);
								maxfloor = Math.max(maxfloor, 1);
								// For example, floor=2 and maxfloor=9 show "层数2层-至9层".
								floorView.setText("层数" + "" + nameOf(floorNums, floor)
										+ "-" + nameOf(maxfloorNums, maxfloor));
							}

						}).show();

	}

	@Click(R.id.streetView)
	final void showStreetPicker() {
		// Streets exist only after a region has been confirmed, which fills streetNames and
		// streetAreas.
		if (this.regionIndex < 0 || streetNames == null
				|| streetAreas == null || (streetAreas.size() == 0)) {
			showToast("请选择区域");
			return;
		}
		// Saved so the cancel button can undo a selection the list click already wrote.
		final int shownStreet = this.streetIndex;
		AlertDialog.Builder builder = new AlertDialog.Builder(context,
				R.style.ChoiceDialogTheme)
				.setTitle("选择街道")
				.setIcon(R.drawable.ic_dialog_map)
				.setSingleChoiceItems(streetNames, this.streetIndex,
						new android.content.DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								streetIndex = which;
							}

						})
				.setPositiveButton("确定",
						new android.content.DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								if (streetIndex != -1) {
									// pickedStreet keeps the street name shown in the view. submit maps
									// streetIndex back to an id by name.
									pickedStreet = streetNames[streetIndex];
									streetView.setText(pickedStreet);
								}
							}

						})
				.setNegativeButton("取消",
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Cancelling keeps the street shown before the dialog.
								streetIndex = shownStreet;
							}

						}).setCancelable(false);

		AlertDialog dialog = builder.show();
		// The size is set after show; on a 1080x1920 screen the dialog becomes 900x1280.
		dialog.getWindow().setLayout(screenWidth * 5 / 6, screenHeight * 2 / 3);
	}

	@Click(R.id.regionView)
	final void showRegionPicker() {
		// Saved so cancel can restore it, as the single-choice click writes regionIndex directly.
		final int shownRegion = this.regionIndex;
		AlertDialog.Builder builder = new AlertDialog.Builder(context,
				R.style.ChoiceDialogTheme)
				.setTitle("选择区域")
				.setIcon(R.drawable.ic_dialog_map)
				.setSingleChoiceItems(regionNames, this.regionIndex,
						new android.content.DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								regionIndex = which;
							}

						})
				.setPositiveButton("确定",
						new android.content.DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								// The single-choice click writes regionIndex directly; the cancel
								// button puts the shown region back.
								if (regionIndex != -1) {
									// 获取区域对应的街道
									String regionName = regionNames[regionIndex];
									// The first region with a matching name wins; with no match,
									// regionId stays empty.
									String regionId = "";
									for (int i = 0; i < regions.size(); i++) {
										Region key = regions.get(i);
										if (key.getName().equals(regionName)) {
											regionId = key.getId();
											break;
										}
									}
									// Rebuilt on every confirm from areas whose pid equals
									// regionId, keeping the order they have in areas.
									streetAreas.clear();
									for (int i = 0; i < areas.size(); i++) {
										Area key = areas.get(i);
										if (key.getPid().equals(regionId)) {
											streetAreas.add(key);
										}
									}
									streetIndex = -1; // 区域更改，重置街道选择
									regionView.setText(regionNames[regionIndex]);
									// 更新街道
									streetNames = new String[streetAreas.size()];
									// streetNames[i] names streetAreas.get(i), which submit relies
									// on when it maps the street back to an id.
									for (int i = 0; i < streetAreas.size(); i++) {
										streetNames[i] = streetAreas.get(i)
												.getName();
									}
									
								}
							}
						})
				.setCancelable(false)
				.setNegativeButton("取消",
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								regionIndex = shownRegion;
							}

						});
		AlertDialog dialog = builder.show();
		dialog.getWindow().setLayout(screenWidth * 5 / 6, screenHeight * 2 / 3);
	}

	@Click(R.id.backIconLayout)
	final void onBackClick() {
		// Closes this screen.
		finish();
	}

	@Click(R.id.btn_open_custom)
	final void openCustomActivity() {
		Intent intent = new Intent();
		// CustomActivity_ is the subclass that binds the views, so it is the class to launch; this
		// opens a fresh copy of this screen on top.
		intent.setClass(context, CustomActivity_.class);
		startActivity(intent);

	}

	@Click(R.id.layout)
	final void showLayoutPicker() {

		View outerView = LayoutInflater.from(context).inflate(
				R.layout.wheel_view_layout, null);
		// Three wheels: rooms (wv1), halls (wv2) and toilets (wv3).
		WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv1);
		wv.init();
		// The layout counters are the numbers picked, like the floor ones. "1室" gives 1.
		wv.setSelection(shiNum - 1);
		wv.setItems(Arrays.asList(CustomActivity.shiArrays));
		wv.setOnWheelViewListener(new OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				shiNum = selectedIndex;
				
			}
		});

		WheelView wv2 = (WheelView) outerView.findViewById(R.id.wheel_view_wv2);
		wv2.init();
		wv2.setSelection(tingNum - 1);
		wv2.setItems(Arrays.asList(CustomActivity.tingArrays));
		wv2.setOnWheelViewListener(new OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				tingNum = selectedIndex ;
				
			}
		});

		
		
		WheelView wv3 = (WheelView) outerView.findViewById(R.id.wheel_view_wv3);
		wv3.init();
		wv3.setItems(Arrays.asList(CustomActivity.weiArrays));
		wv3.setSelection(weiNum - 1);
		wv3.setOnWheelViewListener(new OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				weiNum = selectedIndex ;
				
			}
		});

		
		
		// Like the floor dialog, this one cannot be dismissed except by 完成, and the wheels write
		// the counts as they turn.
		new AlertDialog.Builder(context)
				.setTitle("选择户型")
				.setView(outerView)
				.setCancelable(false)
				.setPositiveButton("完成",
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// A wheel left unmoved stands on its first row, 1, as its label shows.
								shiNum = Math.max(shiNum, 1);
								tingNum = Math.max(tingNum, 1);
								weiNum = Math.max(weiNum, 1);
								// shiNum=2, tingNum=1 and weiNum=3 give "2室1厅3卫".
								layoutLabel.setText(nameOf(shiArrays, shiNum) + ""
										+ nameOf(tingArrays, tingNum)
										+ nameOf(weiArrays, weiNum));
							}

						}).show();

	}

	@Click(R.id.submit)
	final void submit() {
		// Checks run in order and stop at the first failure, each with its own toast: region,
		// street, layout, then both prices.
		if (regionIndex == -1) {
			showToast("请选择区域");
			return;
		}
		if (streetIndex == -1) {
			showToast("请选择街道");
			return;
		}
		// A count of 0 counts as "not chosen": the layout dialog was never confirmed.
		if (tingNum == 0 || weiNum == 0 || shiNum == 0) {
			showToast("请选择户型");
			return;

		}
		// A price made only of spaces counts as blank.
		if (minPriceInput.getText().toString().trim().equals("")) {
			showToast("请填写价格区间");
			return;
		}
		if (maxPriceInput.getText().toString().trim().equals("")) {
			showToast("请填写价格区间");
			return;
		}
		// This local shadows the weixin field and takes the input's current text, which is the
		// stored weixin when initData filled and locked it.
		String weixin = weixinInput.getText().toString().trim();
		LogUtil.log("llll", "tingNum"+tingNum+"weiNum"+weiNum+"shiNum"+shiNum);
		LogUtil.log("llll", "floor"+floor+"totalfloor"+maxfloor);
		
		// The minimum must be strictly below the maximum, so min 100 with max 100 is rejected.
		if(Integer.parseInt(minPriceInput.getText().toString())>=Integer.parseInt(maxPriceInput.getText().toString())){
			showToast("价格上限不能小于价格下限");
			return;
		}
		// Compares the floor numbers picked.
		if(floor>maxfloor){
			// Equal floors pass. When the floor dialog was never opened, both stay 0, pass this
			// check and are sent as 0.
			showToast("请选择正确的楼层信息");
			return;
		}
		
		// 获取区域ID
		String regionName = regionNames[regionIndex];
		// Resolves the region id by name, as the region picker does. The street id is then looked
		// up by name among streetAreas, which hold only that region's streets.
		String regionId = "";
		for (int i = 0; i < regions.size(); i++) {
			Region key = regions.get(i);
			if (key.getName().equals(regionName)) {
				regionId = key.getId();
				break;
			}
		}
		// 获取街道ID
		String streetName = streetNames[streetIndex];
		String streetId = "";
		for (int i = 0; i < streetAreas.size(); i++) {
			Area key = streetAreas.get(i);
			if (key.getName().equals(streetName)) {
				streetId = key.getId();
				break;
			}
		}

		// Both prices are sent trimmed, and area_id carries the street id.
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", uid);
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("weixin", weixin);
		params.addBodyParameter("region_id", regionId);
		params.addBodyParameter("area_id", streetId);
	
		params.addBodyParameter("min_price", minPriceInput.getText().toString().trim());
		params.addBodyParameter("max_price", maxPriceInput.getText().toString().trim());
		   // The layout and floor fields send the numbers picked, as the labels show them.
		   params.addBodyParameter("chamber_num",
    				String.valueOf(shiNum));
			params.addBodyParameter("hall_num",
    				String.valueOf(tingNum));
			params.addBodyParameter("toilet_num",
					String.valueOf(weiNum));
			params.addBodyParameter("min_floor",
					String.valueOf(floor));
			params.addBodyParameter("max_floor",
					String.valueOf(maxfloor));

		// Sent as a POST; the response is handled by AddHousePreferCallback for this activity,
		// wrapped in ForwardingRequestCallback.
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST,
				"https://backend.example/apiv3/api_for_android/add_house_prefer_android_sec", params,
				new ForwardingRequestCallback(new AddHousePreferCallback(this)));
	}
}
