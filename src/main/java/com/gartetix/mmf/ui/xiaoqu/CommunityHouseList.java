/*
 * Shows a paged list of houses that match a search keyword, requested from the search endpoint ten
 * at a time. onCreate reads the saved user and takes the keyword from the launching intent. The
 * subclass builds the image options before that and, once the layout is set, runs initViews, which
 * puts the adapter over the houses list and sends the first request. Reaching the end of the list
 * calls onLoadMore, which requests again while hasMore is true. page and hasMore are the paging
 * state that each request and onLoadMore read.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartetix.mmf.R;
import com.gartetix.mmf.adapter.HouseAdapter;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.ChooseHttp;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.pojo.User;
import com.gartetix.mmf.util.CommonUtils;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.util.RequestSigner;
import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.ViewState;
import com.gartetix.mmf.view.listview.XListView;
import com.gartetix.mmf.view.listview.XListViewListener;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_community_house_list)
public class CommunityHouseList extends BaseTitleActivity implements
		XListViewListener {
	private DisplayImageOptions imageOptions;

	@ViewById(R.id.multi_state_view_container)
	MultiStateView stateView;
	@ViewById(R.id.xlistview_house_container)
	XListView houseListView;
	
	BaseAdapter adapter;
	int page = 1;
	/**
	 * The adapter is built over this same list object, so entries added to it appear once the
	 * adapter is notified; assigning a new list would detach it from the adapter.
	 */
	ArrayList<SimpleHouse> houses = new ArrayList<SimpleHouse>();

	boolean hasMore = true;
	int houseCount = 0;

	@Click(R.id.title_bar_back)
	final void goBack() {
		finish();
	}

	/**
	 * The subclass calls this before super.onCreate, so the options exist before any view is
	 * bound; RGB_565 stores two bytes per pixel against four for ARGB_8888, halving bitmap memory.
	 */
	@SuppressWarnings("deprecation")
	@AfterInject
	final void initImageOptions() {
		LogUtil.debug("llll", "BuyFragment afterinject");
		imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.showImageOnLoading(R.drawable.bg_round_corner5_pgray)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	/**
	 * Pull-to-refresh is off and load-more is on, so only onLoadMore asks for further pages;
	 * stopRefresh and stopLoadMore clear any indicator before the first request.
	 */
	@AfterViews
	final void initViews() {
		LogUtil.debug("llll", "BuyFragment afterviews");
		houseListView.setPullRefreshEnable(false);
		houseListView.setPullLoadEnable(true);
		houseListView.setLoadingDrawable(getResources().getDrawable(
				R.drawable.list_view_refresh_loading));

		houseListView.stopRefresh();
		houseListView.stopLoadMore();
		houseListView.setXListViewListener(this);
		adapter = new HouseAdapter(houses, context);
		houseListView.setAdapter(adapter);
		houseListView.setOnItemClickListener(new HouseItemClickListener(this));
		// send returns before the response arrives, so setting LOADING just after still comes
		// before the result is handled.
		loadHouses();

		stateView.setViewState(ViewState.LOADING);
		View errorView = stateView.getView(ViewState.ERROR);
		// The retry button sits inside the state container's error view, so it is found there
		// rather than in the activity layout.
		errorView.findViewById(R.id.btn_retry).setOnClickListener(
				new RetryLoadClickListener(this));
	}

	/**
	 * Packs page, page size and every filter into one JSON object sent as send_info, next to the
	 * signature fields. At the start this carries page "1", pagenum "10", "none" for price,
	 * region, square, type and area, and the intent's keyword. If that extra was missing, keyword
	 * is null and Gson omits the field by default.
	 */
	final void loadHouses() {
		RequestParams requestParams = new RequestParams();
		RequestSigner.addSignature(requestParams);

		ChooseHttp c = new ChooseHttp();
		c.setPage(String.valueOf(page));
		c.setPagenum(String.valueOf(pageSize)); // get at pagesize at once
		c.setPrice(price);// 价格
		c.setRegion(region);// 区域
		c.setSquare(square);// 面积
		c.setType(houseType);// 房型
		c.setArea(area);
		c.setKeyword(keyword);
		Gson gson = new Gson();
		String searchJson = gson.toJson(c);
		
		LogUtil.debug("llll", "buildRequestString  --" + searchJson);
		
		requestParams.addBodyParameter("send_info", searchJson);

		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://api.example/apiv3/api_for_android/get_search_house_android_new",
				requestParams, new HouseListCallback(this));
	}

	/**
	 * These initializers run at construction, before onCreate, even though they are declared below
	 * the methods that read them.
	 */
	private int pageSize = 10;
	private final String sortBy = "none";
	private String region = "none";
	private String square = "none";
	private String price = "none";
	private String houseType = "none";
	private String area = "none";

	@Override
	public final void onRefresh() {

	}

	/**
	 * Once hasMore is false it stops the footer spinner and shows a toast saying all data has
	 * loaded, instead of sending another request.
	 */
	@Override
	public final void onLoadMore() {
		if (hasMore) {
			loadHouses();
		} else {
			houseListView.stopLoadMore();
			CommonUtils.showToast(this, R.id.multi_state_view_container, "数据已全部加载完成");
		}
	}

	String userId = "", communityId = "";
	private String keyword = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.debug("llll", "BuyFragment onCreate");
		PrefsHelper prefsHelper = new PrefsHelper("user", context);
		String currentUserString = prefsHelper.getStringWithDefault(
				"currentUser", "");
		Gson gson = new Gson();
		User currentUser = gson.fromJson(currentUserString, User.class);
		if (currentUser != null) {
			userId = currentUser.getUid();
			communityId = prefsHelper.getString("cid");
		}
		
		// getStringExtra returns null when the extra is absent, replacing the empty default.
		keyword = getIntent().getStringExtra("keyword");

	}
}
