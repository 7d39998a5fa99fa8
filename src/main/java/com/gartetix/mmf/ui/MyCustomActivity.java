/*
 * Lists the user's saved house preferences and lets an entry be deleted. initViews reads the uid
 * from preferences, sets up a list with both pull gestures off, wires the long-press and
 * error-retry listeners, shows the loading state and loads once. loadData and deleteCustom post
 * the uid to separate endpoints, and MyCustomListCallback and MyCustomDeleteCallback receive this
 * activity, so they can reach items, adapter and stateView.
 */
package com.gartetix.mmf.ui;

import android.widget.BaseAdapter;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.MyCustom;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.ViewState;
import com.gartetix.mmf.view.listview.XListView;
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

/**
 * 我的定制房源列表: 长按一条确认后删除
 */
@EActivity(R.layout.activity_my_custom)
public class MyCustomActivity extends BaseTitleActivity {

	@ViewById(R.id.listView)
	XListView listView;
	@ViewById(R.id.stateView)
	MultiStateView stateView;
	String uid;
	BaseAdapter adapter;
	ArrayList<MyCustom> items = new ArrayList<MyCustom>();

	@AfterViews
	final void initViews() {
		PrefsHelper prefsHelper = new PrefsHelper("user", context);
		String userSource = prefsHelper.getStringWithDefault("currentUser", "");
		try {
			// If the stored user cannot be parsed or lacks uid, the trace is printed and uid stays
			// null.
			uid = new JSONObject(userSource).getString("uid");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		listView.setPullRefreshEnable(false);
		// With both pull gestures off, the list holds only what a single loadData call returns; no
		// paging state is kept.
		listView.setPullLoadEnable(false);
		adapter = new MyCustomAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(new MyCustomLongClickListener(this));
		stateView.getView(ViewState.ERROR).findViewById(R.id.findagin)
				.setOnClickListener(new MyCustomRetryListener(this));
		// Loading is shown before the request goes out, so the list does not sit blank while it
		// waits.
		stateView.setViewState(ViewState.LOADING);
		loadData();
	}

	/**
	 * 加载定制房源列表
	 */
	final void loadData() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", uid);
		new HttpUtils().send(HttpMethod.POST,
				"http://backend.example/apiv3/api_for_android/show_house_prefer_android", params,
				new MyCustomListCallback(this));
	}

	/**
	 * 删除一条定制房源
	 */
	final void deleteCustom(String id) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", uid);
		// The item's id is sent along with the user id; any change to the list after a delete
		// happens in MyCustomDeleteCallback, not here.
		params.addBodyParameter("id", id);
		new HttpUtils().send(HttpMethod.POST,
				"http://backend.example/apiv3/api_for_android/del_house_prefer_android", params,
				new MyCustomDeleteCallback(this));
	}

	@Click(R.id.back)
	final void back() {
		finish();
	}
}
