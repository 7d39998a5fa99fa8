/*
 * Drives the home tab: once its views are bound it posts two requests with empty parameters, one
 * for yesterday's average price and one for recommended houses, and each reply goes to a callback
 * object that is handed this fragment. Taps on the header either pass control to the host
 * MainActivity or open the search, sell, community and other screens. onResume re-reads the stored
 * user each time the tab returns, so the loggedIn flag that gates the sell and community buttons
 * follows logins made on other screens. The host activity is cached in onAttach, and the handlers
 * that use it check it for null first.
 */
package com.gartetix.mmf.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gartetix.mmf.MainActivity;
import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseFragment;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.pojo.User;
import com.gartetix.mmf.ui.PzActivity_;
import com.gartetix.mmf.ui.SearchActivity_;
import com.gartetix.mmf.ui.login.LoginActivity_;
import com.gartetix.mmf.ui.sell.UploadHouseOneActivity_;
import com.gartetix.mmf.ui.xiaoqu.Community_;
import com.gartetix.mmf.ui.xiaoqu.IntroCommunity_;
import com.gartetix.mmf.util.PrefsHelper;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.home_fragment)
public class HomeFragment extends BaseFragment {

	ArrayList<SimpleHouse> houses = new ArrayList<SimpleHouse>();
	/**
	 * While false, onResume requests yesterday's average again on each resume, on top of the
	 * request initData makes when the layout first appears.
	 */
	boolean housesLoaded = false;

	@ViewById(R.id.home_list)
	ListView listView;

	@ViewById(R.id.home_price)
	TextView priceText;

	@ViewById(R.id.home_card_layout)
	RelativeLayout cardLayout;

	@ViewById(R.id.home_title)
	TextView titleText;

	@ViewById(R.id.home_scroll_view)
	ScrollView scrollView;

	/**
	 * Set in onAttach and null before then, which is why the title and menu handlers check it.
	 */
	MainActivity mainActivity;
	/**
	 * Refreshed from the user preferences on every onResume; the sell and community taps read it
	 * to choose between the login screen and the target screen.
	 */
	boolean loggedIn = false;
	String communityId = "";
	String userId = "";

	private void requestRecommend() {
		RequestParams params = new RequestParams();
		HttpUtils request = new HttpUtils();
		// HttpUtils sends this asynchronously, and the callback object is given this fragment.
		request.send(HttpRequest.HttpMethod.POST, "http://api.example/apiv3/api_for_android/recommend_house_android", params,
				new RecommendHouseCallback(this));
	}

	private void loadYesterdayAverage() {
		RequestParams params = new RequestParams();
		HttpUtils request = new HttpUtils();
		request.send(HttpRequest.HttpMethod.POST, "http://api.example/apiv3/api_for_android/get_house_aveinfo_yester_android", params,
				new YesterdayPriceCallback(this));

	}

	@Click(R.id.home_info)
	final void onTitleClick() {
		if (mainActivity != null) {
			mainActivity.checkHouseTab();
		}
	}

	@Click(R.id.home_menu)
	final void onMenuClick() {
		if (mainActivity != null) {
			mainActivity.checkHouseTab();
		}
	}

	@Click(R.id.home_refresh)
	final void onRefreshClick() {
		// Re-sends only the recommendation request; yesterday's average is not reloaded here.
		requestRecommend();
	}

	/**
	 * Runs after the view fields are bound, so both requests start when the layout first appears.
	 */
	@AfterViews
	final void initData() {
		loadYesterdayAverage();
		requestRecommend();
	}

	/**
	 * Public so the host can bring the page back to the top; the null check covers calls made
	 * before the views are bound.
	 */
	public final void scrollToTop() {
		if (scrollView != null) {
			scrollView.smoothScrollTo(0, 0);
		}
	}

	@Click(R.id.home_search)
	final void onSearchClick() {

		Intent intent = new Intent();
		intent.setClass(getActivity(), SearchActivity_.class);
		startActivity(intent);

	}

	@Click(R.id.home_sell)
	final void onSellClick() {

		// Not logged in: open login with the action extra "tosell" instead of the upload screen.
		if (!loggedIn) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), LoginActivity_.class);
			intent.putExtra("action", "tosell");
			startActivity(intent);

		} else {
			Intent intent = new Intent();
			intent.setClass(getActivity(), UploadHouseOneActivity_.class);
			startActivity(intent);

		}
	}

	@Click(R.id.home_community)
	final void onCommunityClick() {
		// Not logged in: open login with the action extra "wdxq" instead of a community screen.
		if (!loggedIn) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), LoginActivity_.class);
			intent.putExtra("action", "wdxq");
			startActivity(intent);
		} else {
			PrefsHelper helper = new PrefsHelper("config", getActivity());
			// A logged-in user goes to Community_ when the "isdesxiaoqu" flag in the config
			// preferences is set, and to IntroCommunity_ otherwise.
			if (helper.getBoolean("isdesxiaoqu")) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), Community_.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(getActivity(), IntroCommunity_.class);
				startActivity(intent);
			}
		}
	}

	@Click(R.id.home_pz)
	final void onPzClick() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), PzActivity_.class);
		startActivity(intent);

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires the host to be MainActivity; any other activity makes it throw
		// ClassCastException here.
		mainActivity = (MainActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A zero-distance scroll; scrollView is already bound by now because views are injected
		// before onResume.
		scrollView.smoothScrollBy(0, 0);
		if (!housesLoaded) {
			loadYesterdayAverage();
		}
		// Re-read on each resume so that login state and ids reflect changes made while another
		// screen was in front.
		PrefsHelper userprefhelper = new PrefsHelper("user", getActivity());
		String userStr = userprefhelper.getStringWithDefault("currentUser", "");
		loggedIn = userprefhelper.getBoolean("loginflag");//is login 
		Gson gson = new Gson();
		User user = gson.fromJson(userStr, User.class);
		// If the stored JSON gives no User, userId and communityId keep their previous values,
		// while loggedIn still follows the loginflag preference.
		if (user != null) {
			userId = user.getUid();
			communityId = userprefhelper.getString("cid");
		}
	}

}
