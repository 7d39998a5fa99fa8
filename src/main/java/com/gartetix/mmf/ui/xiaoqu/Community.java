/*
 * Lets a user see the communities they follow and suggested ones, search for more, and unfollow
 * one. onCreate reads the saved user into userId and communityId. The view-binding subclass then
 * requests suggestions once, and onResume reloads the followed list each time the screen returns,
 * so both requests carry the uid read in onCreate. Each network call is a POST whose reply goes to
 * a callback object built with this activity. Unfollowing goes through confirmCancelConcern, whose
 * positive button is given CancelConcernDialogListener with the chosen id.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.SimpleCommunity;
import com.gartetix.mmf.pojo.User;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.view.MyListView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_community)
public class Community extends BaseTitleActivity {
	@ViewById(R.id.container_header)
	LinearLayout headerLayout;
	@ViewById(R.id.listview_recommendcommunity)
	MyListView suggestList;
	@ViewById(R.id.listview_concerncommunity)
	MyListView concernList;

	boolean loginFlag = false;
	String communityId = "";
	/**
	 * Empty until onCreate finds a saved user; if none is stored, the list requests still go out
	 * with an empty uid.
	 */
	String userId = "";
	ArrayList<SimpleCommunity> suggestCommunities = new ArrayList<SimpleCommunity>();
	ArrayList<SimpleCommunity> concernCommunities = new ArrayList<SimpleCommunity>();

	/**
	 * Opens the search screen under request code 1111; openSearchPage does the same from a second
	 * button, and onActivityResult only passes the result on to the default handling.
	 */
	@Click(R.id.txt_communities)
	final void openSearch() {
		Intent intent = new Intent();
		intent.setClass(context, SearchCommunityA_.class);
		startActivityForResult(intent, 1111);
	}

	/**
	 * Posts uid and id to the unfollow endpoint; the parameter communityId shadows the field of
	 * the same name, so the id sent is the one passed in, not the saved cid.
	 */
	public final void cancelConcern(String currentUserId, String communityId) {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("uid", currentUserId);
		requestParams.addBodyParameter("id", communityId);

		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://api.example/apiv3/api_for_android/del_concern_community", requestParams,
				new DelConcernCallback(this));
	}

	@Click(R.id.txt_suggestion)
	final void refreshSuggest() {
		loadSuggestCommunities();
	}

	/**
	 * Nothing is sent until a button is pressed: the positive button's listener gets this activity
	 * and the id, and the negative button gets DismissDialogListener.
	 */
	final void confirmCancelConcern(String communityId) {
		new AlertDialog.Builder(context)
				.setTitle("取消关注")
				.setMessage("取消关注当前小区？")
				.setPositiveButton("取消关注",
						new CancelConcernDialogListener(this, communityId))
				.setNegativeButton("继续关注", new DismissDialogListener(this))
				.create().show();
	}

	@Click(R.id.title_bar_back)
	final void goBack() {
		finish();
	}

	@Click(R.id.community_selectcommunty_bt)
	final void openSearchPage() {
		Intent intent = new Intent();
		intent.setClass(context, SearchCommunityA_.class);
		startActivityForResult(intent, 1111);
	}

	/**
	 * Both list loads send only the uid, so userId must already be set; that holds because the
	 * subclass calls this after super.onCreate, and onResume runs after onCreate.
	 */
	public final void loadSuggestCommunities() {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("uid", userId);
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://api.example/apiv3/api_for_android/suggest_community_list", requestParams,
				new SuggestCommunityCallback(this));
	}

	public final void loadConcernCommunities() {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("uid", userId);
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://api.example/apiv3/api_for_android/concern_community_list", requestParams,
				new ConcernCommunityListCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PrefsHelper prefsHelper = new PrefsHelper("user", context);
		String currentUserString = prefsHelper.getStringWithDefault(
				"currentUser", "");
		loginFlag = prefsHelper.getBoolean("loginflag");
		Gson gson = new Gson();
		// Gson returns null for the empty default string, so with no saved user the block is
		// skipped and userId and communityId stay empty.
		User currentUser = gson.fromJson(currentUserString, User.class);
		if (currentUser != null) {
			userId = currentUser.getUid();
			communityId = prefsHelper.getString("cid");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reloading here rather than once in onCreate refreshes the followed list after returning
		// from search or another screen.
		loadConcernCommunities();
	}
}
