/*
 * Shows a paged, load-more list of SimpleHouse items for the current user. initViews reads the uid
 * from the stored user JSON and sets up the list with only load-more enabled. It then attaches the
 * adapter and item-click listener, requests the first page, shows the loading state and wires the
 * error view's retry button. HousePhoneListCallback receives each page's response with a reference
 * to this activity. onLoadMore requests again while hasMore is true.
 */
package com.gartetix.mmf.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartetix.mmf.R;
import com.gartetix.mmf.adapter.HouseDetailAdapter;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.ui.login.LoginActivity_;
import com.gartetix.mmf.util.CommonUtils;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.util.RequestSigner;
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

@EActivity(R.layout.a_house_phone)
public class HousePhoneActivity extends BaseTitleActivity implements
		XListViewListener {

	/**
	 * Checked by onLoadMore; starts true and is not changed in this class.
	 */
	boolean hasMore = true;
	/**
	 * Sent as the page parameter; starts at 1 and is not advanced in this class.
	 */
	int page = 1;
	private DisplayImageOptions imageOptions;
	@ViewById(R.id.phone_list)
	XListView listView;
	BaseAdapter adapter;
	@ViewById(R.id.state_view)
	MultiStateView stateView;
	@Click(R.id.hm_layout)
	final void onBackClicked() {
		this.finish();
	}

	
	@AfterViews
	final void initViews() {
		PrefsHelper prefs = new PrefsHelper("user", context);
		String json = prefs.getStringWithDefault("currentUser", "");
		// If the stored JSON is empty or lacks uid, the exception is printed, userId stays null
		// and loggedIn stays false; the list is still requested.
		try {
			JSONObject userJson = new JSONObject(json);
			userId = userJson.getString("uid").toString();
			loggedIn = prefs.getBoolean("loginflag");
		} catch (JSONException e) {
			e.printStackTrace();
		}		
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).showImageOnLoading(R.drawable.img_placeholder_grey)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		// Pull-to-refresh is off and onRefresh is empty; the stop calls clear both header and
		// footer indicators before the first load.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		listView.setLoadingDrawable(this.getResources().getDrawable(
				R.drawable.slt_xlistview_indeterminate_progress));
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setXListViewListener(this);
		
	

		adapter = new HouseDetailAdapter(houses, context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HousePhoneItemClickListener(this));

		// The loading state is set right after the request is sent. The retry button is found
		// inside stateView's error view.
		loadPhoneList();
		stateView.setViewState(ViewState.LOADING);
		stateView.getView(ViewState.ERROR).findViewById(R.id.retry_button).setOnClickListener(new HousePhoneRetryClickListener(this));
	}
	
	ArrayList<SimpleHouse> houses = new ArrayList<SimpleHouse>();
	
	
	String userId;
	boolean loggedIn;
	@Click(R.id.login_text)
	final void requestLogin(){
		Intent intent = new Intent();
		intent.setClass(context, LoginActivity_.class);
		// Opens login with request code 10002; onActivityResult only defers to the parent, so the
		// result does not reload the list here.
		startActivityForResult(intent, 10002);
	}
	
	/**
	 * Adds the RequestSigner fields, then the current page and uid.
	 */
	final void loadPhoneList() {
		RequestParams params = new RequestParams(); 
		RequestSigner.addSignature(params);
		params.addBodyParameter("page", String.valueOf(page));
		params.addBodyParameter("uid", userId);
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, "http://api.example/apiv3/api_for_android/show_user_called_android", params, new HousePhoneListCallback(this));
	}
	@Override
	public final void onRefresh() {
	}
	@Override
	public final void onLoadMore() {
		// With hasMore false the footer is stopped and a toast says all data has loaded
		// ("数据已全部加载完成"), so no request is sent.
		if(hasMore) loadPhoneList();
		else{
			listView.stopLoadMore();
			CommonUtils.showToast(this, R.id.state_view, "数据已全部加载完成");
		}
	}
	
	int totalCount = 0;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
