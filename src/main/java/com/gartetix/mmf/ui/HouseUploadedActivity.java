/*
 * Lists the houses the signed-in user has uploaded, with pages added through load-more. initViews
 * takes the uid from stored preferences, binds an adapter over the shared houses list, sends the
 * first POST and shows the loading state. HouseUploadedCallback receives this activity along with
 * each response, and onLoadMore uses hasMore to decide whether to fetch again.
 */
package com.gartetix.mmf.ui;

import android.widget.BaseAdapter;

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
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我上传的房源
 */
@EActivity(R.layout.activity_house_uploaded)
public class HouseUploadedActivity extends BaseTitleActivity implements XListViewListener {

	@ViewById(R.id.uploaded_list_view)
	XListView listView;
	@ViewById(R.id.stateView)
	MultiStateView stateView;
	BaseAdapter adapter;
	String uid;
	/**
	 * While true, onLoadMore requests another page; once false it only stops the footer's loading
	 * indicator.
	 */
	boolean hasMore = true;
	/**
	 * Sent with every request as the page parameter, starting from 1; loadData does not change it.
	 */
	int page = 1;
	int count = 0;
	ArrayList<SimpleHouse> houses = new ArrayList<SimpleHouse>();

	@AfterViews
	final void initViews() {
		PrefsHelper prefsHelper = new PrefsHelper("user", context);
		try {
			// A missing, malformed or uid-less stored user leaves uid null after the trace is
			// printed.
			uid = new JSONObject(prefsHelper.getStringWithDefault("currentUser", "")).getString("uid");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Pull-to-refresh is disabled, so onRefresh is left empty; only bottom load-more triggers
		// requests.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		listView.setLoadingDrawable(getResources().getDrawable(R.drawable.xlistview_loading));
		listView.updateRefreshTime();
		listView.setXListViewListener(this);
		adapter = new SimpleHouseCardAdapter(houses, context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HouseUploadedItemClickListener(this));
		// The POST is asynchronous, so the loading state set next is already shown when its
		// callback runs.
		loadData();
		stateView.setViewState(ViewState.LOADING);
		stateView.getView(ViewState.ERROR).findViewById(R.id.uploaded_retry)
				.setOnClickListener(new HouseUploadedRetryListener(this));
	}

	final void loadData() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", String.valueOf(page));
		params.addBodyParameter("uid", uid);
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, "http://api.example/apiv3/api_for_android/show_my_upload_android", params,
				new HouseUploadedCallback(this));
	}

	@Click(R.id.back)
	final void back() {
		finish();
	}

	@Override
	public final void onRefresh() {
	}

	@Override
	public final void onLoadMore() {
		if (hasMore) {
			loadData();
		} else {
			listView.stopLoadMore();
		}
	}
}
