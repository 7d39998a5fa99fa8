/*
 * Shows a paged list of houses fetched for the current user. initViews reads the user id from the
 * stored current-user JSON and sets up a load-more-only list backed by the houses list. It then
 * starts the first request and shows the loading state. loadHouses posts the current page and user
 * id, with a callback that receives this activity, and onLoadMore asks for another page only while
 * hasMore is true.
 */
package com.gartetix.mmf.ui;

import android.graphics.Bitmap;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartetix.mmf.R;
import com.gartetix.mmf.adapter.SimpleHouseCardAdapter;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.ViewState;
import com.gartetix.mmf.view.listview.XListView;
import com.gartetix.mmf.view.listview.XListViewListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_collect_list)
public class CollectList extends BaseTitleActivity implements
		XListViewListener{

	@ViewById(R.id.collect_list_view)
	XListView listView;
	@ViewById(R.id.stateView)
	MultiStateView stateView;
	String uid;
	BaseAdapter adapter;
	/**
	 * 图片载入显示选项
	 */
	private DisplayImageOptions displayOptions;
	/**
	 * 该列表还有多的数据
	 */
	boolean hasMore = true;
	/**
	 * 页数
	 */
	int page = 1;
	ArrayList<SimpleHouse> houses = new ArrayList<SimpleHouse>();
	int houseCount = 0;
	/**
	 * 初始化视图
	 */
	@AfterViews
	final void initViews() {
		PrefsHelper prefsHelper = new PrefsHelper("user", context);
		// With no stored user the source is an empty string, which JSONObject rejects, and a
		// missing "uid" key also lands in the catch; in both cases uid stays null and the error is
		// only printed.
		String userSource = prefsHelper.getStringWithDefault("currentUser", "");
		try {
			JSONObject userJson = new JSONObject(userSource);
			uid = userJson.getString("uid").toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.img_default)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// Only pull-up loading is enabled; onRefresh is empty.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		// 设置轮询图标
		listView.setLoadingDrawable(getResources().getDrawable(R.drawable.xlistview_loading));
		// 设置刷新时间
		listView.updateRefreshTime();
		listView.setXListViewListener(this);
		adapter = new SimpleHouseCardAdapter(houses, context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CollectItemClickListener(CollectList.this));
		// The request runs asynchronously, so the loading state set below is in place before any
		// response is handled.
		loadHouses();
		// 初始化的显示加载中
		stateView.setViewState(ViewState.LOADING);
		// 错误状态视图中按钮的点击
		stateView.getView(ViewState.ERROR).findViewById(R.id.findagin)
		.setOnClickListener(new CollectErrorClickListener(CollectList.this));
	}

	/**
	 * 加载更多的房子信息
	 */
	final void loadHouses() {
		RequestParams params = new RequestParams();
		// page is sent as a string; it starts at 1 and is not changed in this class.
		params.addBodyParameter("page", String.valueOf(page));
		params.addBodyParameter("user_id",uid);
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.POST, "http://houses.example/apiv3/api_for_android/show_collect_house", params,
				new CollectRequestCallback(CollectList.this) );
	}
	@Click(R.id.back)
	final void onBackClick() {
		finish();
	}
	@Override
	public final void onRefresh() {
	}
	@Override
	public final void onLoadMore() {
		// With no more data, the list's load-more indicator is stopped at once instead of sending
		// a request.
		if (hasMore) {
			loadHouses();
		} else {
			listView.stopLoadMore();
		}
	}
}
