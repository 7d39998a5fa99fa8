/*
 * Lists the houses pushed to the signed-in user, page by page, in a load-more list. initViews
 * reads the stored user, fills userId and cityId, wires the list, adapter and error-retry button,
 * and shows the loading state; it sends no request itself. The first request comes from onResume,
 * which asks for page 1; later pages are requested through onLoadMore while hasMore is true. Each
 * page response goes to ShowPushedCallback, and the refresh view posts a read-all request for the
 * same city and user.
 */
package com.gartetix.mmf.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartetix.mmf.R;
import com.gartetix.mmf.adapter.HouseListAdapter;
import com.gartetix.mmf.baseui.BaseTitleActivity;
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
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_push_history)
public class PushHistory extends BaseTitleActivity implements XListViewListener {

	@ViewById(R.id.newhouse_listview)
	XListView listView;

	@ViewById(R.id.stateView)
	MultiStateView stateView;

	BaseAdapter adapter;

	// 初始化第一页数据
	int pageNumber = 1;

	private DisplayImageOptions imageOptions;

	private int pageSize = 10; // 每页显示十个

	ArrayList<SimpleHouse> houses = new ArrayList<SimpleHouse>(); // 存放房源

	/**
	 * Only read in this class, by onLoadMore; when false, load-more just stops the footer and
	 * shows a toast.
	 */
	boolean hasMore = true; // 标识是否有更多数据

	int totalCount = 0;

	String userId = "";

	String cityId = "";

	@Click(R.id.refresh_view)
	final void readAllPushed() {
		// 设置请求参数
		RequestParams params = new RequestParams();
		// Posts the current city and user to the read-all endpoint, and the reply goes to
		// ReadAllPushedCallback.
		params.addBodyParameter("cid", cityId);
		params.addBodyParameter("uid", userId);
		HttpUtils http = new HttpUtils();

		http.send(HttpRequest.HttpMethod.POST, "http://house-api.example/apiv3/api_for_android/read_all_pushed_house_android", params,
				new ReadAllPushedCallback(this));
	}

	/**
	 * 初始化图片显示选项
	 */
	@AfterInject
	final void initImageOptions() {

		LogUtil.log("llll", "BuyFragment afterinject");

		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.img_loading).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/*
	 * 初始化 我的推送 页面
	 */
	@AfterViews
	final void initViews() {
		PrefsHelper prefsHelper = new PrefsHelper("user", context);
		String userStr = prefsHelper.getStringWithDefault("currentUser", "");
		Gson gson = new Gson();
		// Gson returns null for the empty default string, so a missing "currentUser" entry takes
		// the else branch.
		User user = gson.fromJson(userStr, User.class);
		if (user != null) {
			user.getUsername();
			userId = user.getUid();
			cityId = prefsHelper.getString("cid");
			LogUtil.log("llll", "PushHistory cid-" + cityId + "----uid----"
					+ userId);
			listView.setPullRefreshEnable(false);
			listView.setPullLoadEnable(true);
			listView.setLoadingDrawable(getResources().getDrawable(R.drawable.videogene_aee));
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setXListViewListener(this);
			adapter = new HouseListAdapter(houses, context);
			listView.setAdapter(adapter);
			// 列表点击事件
			listView.setOnItemClickListener(new PushedItemClickListener(this));
			// LOADING is set before any request is sent; the first request follows in onResume,
			// after creation has finished.
			stateView.setViewState(ViewState.LOADING);
			// 给出错界面的按钮加上监听器
			View error = stateView.getView(ViewState.ERROR);
			// The retry button lives inside the ERROR state's view, so it is looked up there
			// rather than in the activity layout.
			View btn = error.findViewById(R.id.retry_cb);
			btn.setOnClickListener(new ReloadClickListener(this));
		} else {
			stateView.setViewState(ViewState.EMPTY);
		}
	}

	// 返回
	@Click(R.id.back)
	final void goBack() {
		finish();
	}

	@Override
	public final void onRefresh() {
	}

	@Override
	public final void onLoadMore() {
		// While hasMore holds, each load-more re-sends the request for pageNumber; otherwise the
		// footer is stopped and a toast says everything is loaded.
		if (hasMore) {
			loadPushedHouses();
		} else {
			listView.stopLoadMore();
			CommonUtils.showToast(this, R.id.stateView, "数据已全部加载完成");
		}
	}

	/**
	 * load pushed
	 */
	final void loadPushedHouses() {
		RequestParams params = new RequestParams();
		RequestSigner.addSignature(params);
		// cid and uid come from initViews; page is pageNumber, which this class only ever sets
		// back to 1.
		params.addBodyParameter("cid", cityId);
		params.addBodyParameter("uid", userId);
		params.addBodyParameter("page", String.valueOf(pageNumber));

		HttpUtils http = new HttpUtils();

		http.send(HttpRequest.HttpMethod.POST, "http://house-api.example/apiv3/api_for_android/show_pushed_android", params,
				new ShowPushedCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume drops the list and reloads page 1, so returning from a detail page refetches
		// from the start; with no user the list was never set up and the EMPTY state stays.
		if (adapter != null) {
			houses.clear();
			adapter.notifyDataSetChanged();
			pageNumber = 1;
			loadPushedHouses();
		}
	}
}
