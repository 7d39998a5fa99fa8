/*
 * Shows one house's details. onCreate builds the image options and reads the stored user to set
 * userId and cityId. After the views are bound, initViews sizes the image pager, parses the house
 * passed in the launch intent and shows the loading state. It records a view when the login flag
 * is set, then requests the house info. Click handlers send contact and collect requests, toggle
 * the description, open messages, dial or close. Each onResume asks for the unread push count and
 * reports to Umeng analytics.
 */
package com.gartetix.mmf.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseFragmentActivity;
import com.gartetix.mmf.request.ForwardingRequestCallback;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.pojo.User;
import com.gartetix.mmf.util.CommonUtils;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.util.RequestSigner;
import com.gartetix.mmf.util.TextViewAnimator;
import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.ViewState;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.a_house_detail)
public class HouseDetailActivity extends BaseFragmentActivity {
	/**
	 * Parsed from the launch intent's "json" extra in initViews; Gson gives null when that extra
	 * is missing.
	 */
	private SimpleHouse house;
	
	com.viewpagerindicator.PageIndicator viewPagerIndicator;
	
	/**
	 * Read from the "id" extra in initViews and sent as the house id with the info, viewed,
	 * contact and collect requests.
	 */
	String houseId;

	ArrayList<SimpleHouse> houses = new ArrayList<SimpleHouse>();

	protected DisplayImageOptions imageOptions;

	public Dialog loadingDialog;

	@ViewById(R.id.house_detail_list)
	ListView listView;

	@ViewById(R.id.content_layout)
	LinearLayout contentLayout;
	
	@ViewById(R.id.info_layout)
	LinearLayout infoLayout;

	@ViewById(R.id.bottom_layout)
	LinearLayout bottomLayout;
	
	@ViewById(R.id.house_state_view)
	MultiStateView stateView;
	
	@ViewById(R.id.tag_text)
	TextView tagText;
	
	/**
	 * Bound to the same view id as tagText, so both fields refer to one TextView.
	 */
	@ViewById(R.id.tag_text)
	TextView tagTextAlias;

	@ViewById(R.id.arrow_icon)
	ImageView arrowIcon;

	@ViewById(R.id.house_image)
	ImageView houseImage;

	@ViewById(R.id.house_collect_icon)
	ImageView collectIcon;

	@ViewById(R.id.collect_text)
	TextView collectText;

	@ViewById(R.id.message_icon)
	ImageView messageIcon;

	@Click(R.id.message_icon)
	public final void openMessage() {
		Intent intent = new Intent();
		intent.setClass(context, MessageActivity_.class);
		startActivity(intent);
	}
	
	/**
	 * Starts a direct call to phoneNumber through ACTION_CALL, which needs the CALL_PHONE
	 * permission, rather than opening the dialer.
	 */
	@Click(R.id.phone_button)
	final void callPhone() {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ phoneNumber));
		startActivity(intent);
	}

	// 加载房屋信息
	final void loadHouseInfo(String houseId) {
		// Adds the RequestSigner fields first, then the user id and house id. The user id is ""
		// when no user was stored. HouseDetailCallback gets a reference to this activity to handle
		// the response.
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams(); 
		RequestSigner.addSignature(params);
		params.addBodyParameter("user_id", userId);
		params.addBodyParameter("house_id", houseId);
		
		http.send(HttpRequest.HttpMethod.POST, "http://api.example/apiv3/api_for_android/get_house_info_android", params, new HouseDetailCallback(
				this));
	}

	@Override
	protected final void initPage() {
	}

	@Click(R.id.cont)
	final void requestContact() {
		// An empty userId means no user was found, so a login prompt ("please log in") is shown
		// and nothing is sent.
		if ("".equals(userId)) {
			showToast("请登录");
		} else {
			// Unlike loadHouseInfo, this request carries no signature and names the user field uid
			// instead of user_id.
			RequestParams params = new RequestParams();
			params.addBodyParameter("uid", userId);
			params.addBodyParameter("house_id", houseId);
			new HttpUtils().send(HttpRequest.HttpMethod.POST,
					"http://api.example/apiv3/api_for_android/add_user_called_android", params,
					new HouseCallCallback(this));
		}
	}

	@ViewById(R.id.title_text)
	TextView titleText;

	@ViewById(R.id.price_label1)
	TextView priceLabel;

	@ViewById(R.id.price_label2)
	TextView rentText;

	@ViewById(R.id.type_text)
	TextView typeText;

	@ViewById(R.id.size_text)
	TextView sizeText;

	@ViewById(R.id.address_text)
	TextView addressText;

	@ViewById(R.id.floor_text)
	TextView floorText;

	@ViewById(R.id.area_text)
	TextView areaText;

	@ViewById(R.id.room_text)
	TextView roomText;

	@ViewById(R.id.view_pager_container)
	FrameLayout viewPagerContainer;

	@ViewById(R.id.view_pager)
	ViewPager viewPager;

	FragmentPagerAdapter pagerAdapter;



	/**
	 * Set from the login flag in onCreate; initViews reads the flag again on its own rather than
	 * using this field.
	 */
	boolean loggedIn = false;

	@AfterViews
	final void initViews() {
		 // The pager is sized to a 4:3 ratio. For example, a 1080 px wide screen gives (1080 * 3)
		 // / 4 = 810 px high, and integer division drops any fraction.
		 int screenWidth = CommonUtils.getScreenWidth(context);
		 int imageHeight = (screenWidth * 3) / 4;
		 viewPagerContainer.setLayoutParams(new LinearLayout.LayoutParams(
		 LayoutParams.MATCH_PARENT, imageHeight));
		 LogUtil.debug("llll", "viewpager  宽高 --" + screenWidth + "--" + imageHeight);

		Intent launchIntent = getIntent();
		String houseJson = launchIntent.getStringExtra("json");
		Gson gson = new Gson();
		house = gson.fromJson(houseJson, SimpleHouse.class);
		viewPagerIndicator = (com.viewpagerindicator.PageIndicator) findViewById(R.id.image_indicator);
		stateView.setViewState(ViewState.LOADING);
		Intent intent = getIntent();
		houseId = intent.getStringExtra("id");
		LogUtil.debug("llll", "thisid----"+houseId);
		
		// Runs after onCreate, so userId may already be set. When the login flag is set, the
		// stored JSON's uid overwrites it.
		PrefsHelper prefs = new PrefsHelper("user", context);
		String json = prefs.getStringWithDefault("currentUser", "");
		boolean isLoggedin = prefs.getBoolean("loginflag");
		
		if(isLoggedin){
			JSONObject userJson;
			// If the stored JSON is empty, malformed or lacks uid, the exception is printed and
			// the viewed request is skipped. The house info is still loaded below.
			try {
				userJson = new JSONObject(json);
				userId = userJson.getString("uid").toString();
				RequestParams params = new RequestParams(); 
				params.addBodyParameter("user_id", userId);
				params.addBodyParameter("house_id", houseId);
				HttpUtils http = new HttpUtils();
				// Only the viewed request wraps its callback in ForwardingRequestCallback.
				http.send(HttpRequest.HttpMethod.POST, "http://api.example/apiv3/api_for_android/add_viewed_android", params, 
					       new ForwardingRequestCallback(new AddViewedCallback(this)));
			} catch (JSONException e) {
				e.printStackTrace();
			} 
		}
		// Runs whether or not a user is logged in.
		loadHouseInfo(houseId);
	}
	
	void updateCollectState() {
		// Only "1" shows the collected label ("已收藏") and the ic_star icon. Any other value,
		// including "0" and null, shows the plain "收藏" label and the normal star.
		if ("1".equals(collectStatus)) {
			collectText.setText("已收藏");
			collectIcon.setImageResource(R.drawable.ic_star);
		} else {
			collectText.setText("收藏");
			collectIcon.setImageResource(R.drawable.ic_star_normal);
		}
	}
	
	/**
	 * requestContact and toggleCollect treat "" as not logged in and show a login prompt instead
	 * of sending.
	 */
	String userId = "";
	boolean expanded = false;

	@ViewById(R.id.more_button)
	Button expandButton;

	@Click(R.id.more_button)
	final void toggleExpand(){
		
		// expanded starts false, so the first click sets the button to "收起" (collapse) and the
		// next sets it back to "展开" (expand). The animation runs before the flag flips.
		TextViewAnimator.animate(descriptionText);
		expanded = !expanded;
		if (expanded) {
			expandButton.setText("收起");
		} else {
			expandButton.setText("展开");
		}

	}
	
	String cityId = "";

	/**
	 * Starts at "0". toggleCollect sends an add request for "0" and a delete request for any other
	 * value; nothing in this class changes it.
	 */
	String collectStatus = "0";
	
	@Click(R.id.house_collect_icon)
	final void toggleCollect() {
		if("".equals(userId)){
			showToast("请登录");
		}else if ("0".equals(collectStatus)) {
			HttpUtils http = new HttpUtils();
			RequestParams params = new RequestParams();
			params.addBodyParameter("uid", userId);
			params.addBodyParameter("house_id", houseId);
			http.send(HttpRequest.HttpMethod.POST, "http://api.example/apiv3/api_for_android/add_house_collect", params,
					new AddCollectCallback(this));
		} else {
			HttpUtils http = new HttpUtils();
			RequestParams params = new RequestParams();
			params.addBodyParameter("uid", userId);
			params.addBodyParameter("house_id", houseId);
			http.send(HttpRequest.HttpMethod.POST, "http://api.example/apiv3/api_for_android/del_collect", params,
					new DelCollectCallback(this));
		}
	}

	@ViewById(R.id.orientation_text)
	TextView orientationText;

	@ViewById(R.id.decoration_text)
	TextView decorationText;

	@ViewById(R.id.buildyear_text)
	TextView buildYearText;

	@ViewById(R.id.floor_count_text)
	TextView floorCountText;

	@ViewById(R.id.bedroom_text)
	TextView bedroomText;

	@ViewById(R.id.bathroom_text)
	TextView bathroomText;

	@ViewById(R.id.area_text2)
	TextView balconyText;

	@ViewById(R.id.area_value_text)
	TextView areaValueText;

	@ViewById(R.id.description_text)
	TextView descriptionText;

	@ViewById(R.id.property_type)
	TextView propertyTypeText;

	String ownerPhone = "";
	
	@ViewById(R.id.cont)
	RelativeLayout contactLayout;


	@ViewById(R.id.owner_text)
	TextView ownerText;

	@ViewById(R.id.phone_text)
	TextView phoneText;

	@ViewById(R.id.name_text)
	TextView nameText;


	@ViewById(R.id.date_text)
	TextView dateText;

	/**
	 * Read by callPhone; starts empty.
	 */
	String phoneNumber = "";


	@Click(R.id.hm_layout)
	final void onBackClicked() {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs before initViews because the subclass sets the layout only after this onCreate
		// returns. Images are cached in memory and on disk, show a grey placeholder while loading,
		// and decode as RGB_565, which uses 2 bytes per pixel and drops alpha.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).showImageOnLoading(R.drawable.img_placeholder_grey)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		PrefsHelper prefs = new PrefsHelper("user", context);
		String json = prefs.getStringWithDefault("currentUser", "");
		loggedIn = prefs.getBoolean("loginflag");
		
		// Gson returns null for an empty string, so with no stored user both userId and cityId
		// keep their "" defaults.
		User user = new Gson().fromJson(json, User.class);
		if(user != null){
			userId = user.getUid();
			cityId = prefs.getString("cid");
		}
		
	
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sent on every resume, including the first, with cityId and userId that may both be ""
		// when no user is stored.
		RequestParams params = new RequestParams();
		params.addBodyParameter("cid", cityId);
		params.addBodyParameter("uid", userId);
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, "http://api.example/apiv3/api_for_android/unread_pushed_num_android", params,
				new UnreadPushCallback(this));
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

}
