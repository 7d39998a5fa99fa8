/*
 * Lists houses in the communities the saved user follows, one page per request. initViews runs
 * after the layout is bound and reads the saved user; with none, it shows the empty state and
 * stops, so the list is never set up and nothing is sent. Otherwise it sets up the list over the
 * houses list, requests the first page and shows the loading state. onLoadMore asks for the next
 * page while hasMore is true.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartetix.mmf.R;
import com.gartetix.mmf.adapter.HouseAdapter;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.pojo.User;
import com.gartetix.mmf.util.CommonUtils;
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

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_concern_community_house)
public class ConcernCommunityHouse extends BaseTitleActivity implements
		XListViewListener {
	private DisplayImageOptions imageOptions;

	@ViewById(R.id.multi_state_view_container)
	MultiStateView stateView;
	@ViewById(R.id.concerncommunity_house_list)
	XListView houseListView;

	/**
	 * Null unless initViews finds a saved user, and every path to loadHouses is set up only after
	 * this is assigned.
	 */
	String userId;
	BaseAdapter adapter;

	boolean hasMore = true;
	int page = 1;
	int houseCount = 0;

	ArrayList<SimpleHouse> houses = new ArrayList<SimpleHouse>();

	@Click(R.id.title_bar_back)
	final void goBack() {
		finish();
	}

	@AfterViews
	final void initViews() {
		PrefsHelper prefsHelper = new PrefsHelper("user", context);
		String currentUserString = prefsHelper.getStringWithDefault(
				"currentUser", "");
		Gson gson = new Gson();
		User currentUser = gson.fromJson(currentUserString, User.class);
		if (currentUser != null) {
			String userName = currentUser.getUsername();
			userId = currentUser.getUid();
		} else {
			// Returning here leaves the adapter, the list listeners and the retry button unset, so
			// the empty state stays for the life of this screen.
			stateView.setViewState(ViewState.EMPTY);
			return;
		}

		// Cached in memory and on disk; RGB_565 uses half the bitmap memory of ARGB_8888.
		imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.showImageOnLoading(R.drawable.bg_round_corner5_pgray)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		// Only load-more is enabled, so pulling down does not call onRefresh.
		houseListView.setPullRefreshEnable(false);
		houseListView.setPullLoadEnable(true);
		houseListView.setLoadingDrawable(getResources().getDrawable(
				R.drawable.list_view_refresh_loading));

		houseListView.stopRefresh();
		houseListView.stopLoadMore();
		houseListView.setXListViewListener(this);
		adapter = new HouseAdapter(houses, context);
		houseListView.setAdapter(adapter);
		houseListView.setOnItemClickListener(new ConcernHouseItemClickListener(
				this));
		// The send is asynchronous, so the LOADING state set below comes before the response is
		// handled.
		loadHouses();

		stateView.setViewState(ViewState.LOADING);
		View errorView = stateView.getView(ViewState.ERROR);

		// The retry button belongs to the state container's error view, so it is looked up there.
		errorView.findViewById(R.id.btn_retry).setOnClickListener(
				new ConcernRetryLoadClickListener(this));
	}

	/**
	 * Sends the signature fields plus page and user_id as plain form fields, not as a JSON bundle;
	 * at the start this is page "1".
	 */
	final void loadHouses() {
		RequestParams requestParams = new RequestParams();
		RequestSigner.addSignature(requestParams);
		requestParams.addBodyParameter("page", String.valueOf(page));
		requestParams.addBodyParameter("user_id", userId);

		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://api.example/apiv3/api_for_android/concern_community_house", requestParams,
				new ConcernHouseListCallback(this));
	}

	@Override
	public final void onRefresh() {
	}

	@Override
	public final void onLoadMore() {
		if (hasMore) {
			loadHouses();
		} else {
			// With hasMore false it stops the footer and shows a toast saying all data has loaded,
			// instead of sending another request.
			houseListView.stopLoadMore();
			CommonUtils
					.showToast(this, R.id.multi_state_view_container, "数据已全部加载完成");
		}
	}
}
