/*
 * Shows a paged list of houses for sale, filtered by region, price, house type, area and a
 * keyword. Each filter is a string field that starts at "none". loadHouses packs the filters and
 * the current page into a ChooseHttp object, serializes it to JSON and posts it with a signature,
 * and HouseListRequestCallback receives this fragment to handle the reply. Pull-to-refresh and the
 * full-screen filter activity both reset page to 1, empty the shared houses list the adapter
 * shows, and call loadHouses again. On each resume it also asks for the unread message count,
 * using the user and community ids read in onCreate.
 */
package com.gartetix.mmf.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartetix.mmf.R;
import com.gartetix.mmf.adapter.HouseAdapter;
import com.gartetix.mmf.baseui.BaseFragment;
import com.gartetix.mmf.pojo.ChooseHttp;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.pojo.User;
import com.gartetix.mmf.ui.MessageActivity_;
import com.gartetix.mmf.ui.SelectSingleView;
import com.gartetix.mmf.ui.buy.ChooseActivity_;
import com.gartetix.mmf.util.CommonUtils;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.util.RequestSigner;
import com.gartetix.mmf.view.ExpandTabView;
import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.RegionSelectView;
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
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;

@EFragment(R.layout.house_fragment)
public class HouseFragment extends BaseFragment implements XListViewListener {

	@ViewById(R.id.search_edit)
	EditText searchEdit;

	@ViewById(R.id.choose_button)
	ImageView chooseButton;

	@ViewById(R.id.message_button)
	ImageView messageButton;

	@ViewById(R.id.state_results)
	MultiStateView stateView;

	@ViewById(R.id.expandtab_view)
	ExpandTabView tabView;

	@ViewById(R.id.list_results)
	XListView listView;

	/**
	 * JSON of the filters as they stood when ChooseActivity_ was opened; onActivityResult compares
	 * the returned JSON with it to skip a reload when nothing changed.
	 */
	private String chooseRequest;

	// ******Chooseview
	private RegionSelectView regionView;
	private SelectSingleView priceView;
	private SelectSingleView houseTypeView;
	private SelectSingleView areaView;
	private ArrayList<View> tabViews = new ArrayList<View>();
	/**
	 * Marks an unset filter; all five filter fields start with it and it is sent to the server
	 * unchanged.
	 */
	private final String defaultFilter = "none";

	BaseAdapter adapter;
	private DisplayImageOptions displayOptions;
	boolean loading = false;
	String region = defaultFilter;
	String square = defaultFilter;
	String price = defaultFilter;
	String type = defaultFilter;
	String area = defaultFilter;
	String keyword = "";
	/**
	 * Page number sent with each request, starting at 1 and reset to 1 on refresh or a filter
	 * change; pageSize asks for ten results per page.
	 */
	int page = 1;
	private int pageSize = 10;

	/**
	 * The same list instance is given to HouseAdapter, so clearing it and calling
	 * notifyDataSetChanged empties the visible list.
	 */
	ArrayList<SimpleHouse> houses = new ArrayList<SimpleHouse>();

	/**
	 * Checked by onLoadMore; when false, pulling up only stops the footer and shows a toast.
	 */
	boolean hasMore = true;
	int loadCount = 0;

	/**
	 * Filled in onCreate from the stored user; with no stored user both stay empty and are sent
	 * empty in the unread count request.
	 */
	String userId = "";
	String communityId = "";

	/**
	 * Posts communityId as cid and userId as uid; the reply goes to HouseUnreadPushCallback, which
	 * is given this fragment.
	 */
	public final void loadUnreadCount() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("cid", communityId);
		params.addBodyParameter("uid", userId);

		HttpUtils request = new HttpUtils() ;

		request.send(HttpRequest.HttpMethod.POST, "http://api.example/apiv3/api_for_android/unread_pushed_num_android", params,
				new HouseUnreadPushCallback(this));
	}

	@Click(R.id.message_button)
	public final void onMessageClick() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), MessageActivity_.class);
		startActivity(intent);
	}

	/**
	 * Keyword and paging are left out, so the filter screen gets only the five filters and the
	 * keyword survives any filter change.
	 */
	@Click(R.id.choose_button)
	final void onChooseClick() {
		Intent intent = new Intent();
		ChooseHttp chooseHttp = new ChooseHttp();
		chooseHttp.setPrice(String.valueOf(price));
		chooseHttp.setRegion(region);
		chooseHttp.setSquare(square);
		chooseHttp.setType(type);
		chooseHttp.setArea(area);

		Gson gson = new Gson();
		String jsonstr = gson.toJson(chooseHttp);
		intent.putExtra("request", jsonstr);
		chooseRequest = jsonstr;

		intent.setClass(getActivity(), ChooseActivity_.class);
		// Request code 1001 is the one onActivityResult matches.
		startActivityForResult(intent, 1001);

		// Called right after starting the activity, which Android requires for the slide-up
		// animation to apply to this transition.
		getActivity().overridePendingTransition(com.gartetix.mmf.R.anim.slide_up_in, com.gartetix.mmf.R.anim.slide_null);

	}

	@AfterInject
	final void initDisplayOptions() {
		LogUtil.log("llll", "BuyFragment afterinject");
		// RGB_565 decodes bitmaps at two bytes per pixel instead of four, which halves their
		// memory but drops alpha.
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.default_image)
				.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
				.build();
	}

	@AfterViews
	final void initViews() {
		LogUtil.log("llll", "BuyFragment afterviews");
		searchEdit.setOnEditorActionListener(new HouseSearchEditorActionListener(this));
		// 加载数据列表下拉框数据
		PrefsHelper chosehelper = new PrefsHelper("ChooseHouseData", this.getActivity());
		// The dropdown option lists are stored as JSON array strings in the ChooseHouseData
		// preferences under these keys.
		String pricestr = chosehelper.getString("shoujia");
		String huxingstr = chosehelper.getString("huxing");
		String miajstr = chosehelper.getString("mianji");
		// These locals named price and area hide the string filter fields of the same names; the
		// fields are not changed here.
		JSONArray price = new JSONArray();
		JSONArray hx = new JSONArray();
		JSONArray area = new JSONArray();
		// The arrays are parsed in order, so if one string fails, it and every later one stay
		// empty arrays while earlier ones keep their parsed values.
		try {
			price = new JSONArray(pricestr);
			hx = new JSONArray(huxingstr);
			area = new JSONArray(miajstr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		regionView = new RegionSelectView(getActivity());
		priceView = new SelectSingleView(getActivity(), "价格", price);
		houseTypeView = new SelectSingleView(getActivity(), "户型", hx);
		areaView = new SelectSingleView(getActivity(), "面积", area);

		// Cleared first so that a repeat call, such as when the view is recreated, does not add
		// duplicate tabs.
		tabViews.clear();
		tabViews.add(regionView);
		tabViews.add(priceView);
		tabViews.add(houseTypeView);
		tabViews.add(areaView);

		ArrayList<String> chooseStr = new ArrayList<String>();
		chooseStr.add("区域");
		chooseStr.add("价格");
		chooseStr.add("户型");
		chooseStr.add("面积");
		// Labels and views are matched by position, and the setTitle indices 0 to 3 follow the
		// same order: region, price, house type, area.
		tabView.setValue(chooseStr, tabViews);
		tabView.setTitle(regionView.getRegionLabel(), 0);
		tabView.setTitle(priceView.getSelectedText(), 1);
		tabView.setTitle(houseTypeView.getSelectedText(), 2);
		tabView.setTitle(areaView.getSelectedText(), 3);

		regionView.setOnAreaSelectListener(new HouseAreaSelectListener(this));
		priceView.setListener(new HousePriceSelectListener(this));
		houseTypeView.setListener(new HouseTypeSelectListener(this));
		areaView.setListener(new HouseAreaSizeSelectListener(this));
		// 数据加载
		listView.setPullRefreshEnable(true);// 设置下拉刷新
		listView.setPullLoadEnable(true);// 设置加载更多
		listView.setLoadingDrawable(getResources().getDrawable(R.drawable.arrow));

		// Puts the header and the footer in their idle state before the first load.
		listView.stopLoadMore();
		listView.stopRefresh();

		listView.setXListViewListener(this);

		adapter = new HouseAdapter(houses, getActivity());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HouseListItemClickListener(this));

		// The request is asynchronous, so the LOADING state set just below shows before the reply
		// arrives.
		loadHouses();

		stateView.setViewState(ViewState.LOADING);
		// The retry button sits inside the error view of the state view and is looked up there.
		View retry = stateView.getView(ViewState.ERROR).findViewById(R.id.error_retry);
		retry.setOnClickListener(new HouseRetryClickListener(this));

	}

	public HouseFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.log("llll", "BuyFragment onCreate");

		// Ids read here are used by loadUnreadCount, which runs in onResume after onCreate.
		PrefsHelper userprefhelper = new PrefsHelper("user", getActivity());
		String userStr = userprefhelper.getStringWithDefault("currentUser", "");
		Gson gson = new Gson();
		User user = gson.fromJson(userStr, User.class);
		if (user != null) {
			userId = user.getUid();
			communityId = userprefhelper.getString("cid");
		}
	}

	@Override
	public final void onRefresh() {
		// A refresh restarts at page 1 with an empty list and a loading state while keeping every
		// filter and the keyword.
		page = 1;
		houses.clear();
		adapter.notifyDataSetChanged();
		stateView.setViewState(ViewState.LOADING);
		loadHouses();
	}

	@Override
	public final void onLoadMore() {
		// hasMore is not changed here, so whether more pages are requested depends on what the
		// request callback sets.
		if (hasMore) {
			loadHouses();
		} else {
			listView.stopLoadMore();
			CommonUtils.showToast(getActivity(), R.id.state_results, "数据已全部加载完成");
		}
	}

	final void loadHouses() {
		RequestParams params = new RequestParams();
		// Signs the parameter set before the filter JSON is added as send_info.
		RequestSigner.addSignature(params);
		// Snapshot of the fields at send time; for example, a first load with no filters sends
		// page "1", pagenum "10", each filter "none" and an empty keyword.
		String region2 = region;
		String square2 = square;
		String price2 = price;
		String type2 = type;
		int page2 = page;
		int pageNum2 = pageSize;
		String area2 = area;
		String keyword2 = keyword;

		ChooseHttp chooseHttp = new ChooseHttp();
		chooseHttp.setPage(String.valueOf(page2));
		chooseHttp.setPagenum(String.valueOf(pageNum2));
		chooseHttp.setPrice(price2);
		chooseHttp.setRegion(region2);
		chooseHttp.setSquare(square2);
		chooseHttp.setType(type2);
		chooseHttp.setArea(area2);
		chooseHttp.setKeyword(keyword2);

		Gson gson = new Gson();
		String jsonstr = gson.toJson(chooseHttp);
		LogUtil.log("llll", "buildRequestString  --" + jsonstr);
		params.addBodyParameter("send_info", jsonstr);

		HttpUtils request = new HttpUtils() ;

		request.send(HttpRequest.HttpMethod.POST, "http://api.example/apiv3/api_for_android/get_search_house_android_new", params,
				new HouseListRequestCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results from ChooseActivity_ (request 1001) that come back with code 11111 are
		// handled, and data and its result extra are dereferenced, so both must be present.
		if (resultCode == 11111 && requestCode == 1001) {
			String chooseResult = data.getStringExtra("result");
			// Exact text comparison with what was sent: an unchanged selection returns early and
			// keeps the current list and page.
			if (chooseResult.equals(chooseRequest)) {
				return;
			}
			ChooseHttp ch = new Gson().fromJson(chooseResult, ChooseHttp.class);
			price = ch.getPrice();
			region = ch.getRegion();
			square = ch.getSquare();
			type = ch.getType();
			area = ch.getArea();
			// A new filter restarts at page 1 with an empty list, as onRefresh does, but keeps the
			// keyword.
			stateView.setViewState(ViewState.LOADING);
			page = 1;
			houses.clear();
			adapter.notifyDataSetChanged();
			loadHouses();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.log("llll", "BuyFragment onDestroy");
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.log("llll", "BuyFragment onPause");
		// Paired with onPageStart in onResume under the same page name so the analytics library
		// can time the page.
		com.umeng.analytics.MobclickAgent.onPageEnd("BuyFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.log("llll", "BuyFragment onResume");
		com.umeng.analytics.MobclickAgent.onPageStart("BuyFragment");
		// Runs on every resume, so the unread count is refreshed whenever the tab comes back to
		// the front.
		loadUnreadCount();

	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtil.log("llll", "BuyFragment onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		LogUtil.log("llll", "BuyFragment onStop");
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		LogUtil.log("llll", "BuyFragment  setUserVisibleHint " + String.valueOf(isVisibleToUser));
	}

}
