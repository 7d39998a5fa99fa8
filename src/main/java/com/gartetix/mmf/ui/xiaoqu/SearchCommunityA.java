/*
 * Searches communities by name as the user types and lets a user follow one. onCreate reads the
 * redirect flag from the intent and the saved user. initViews hides the keyboard and attaches
 * SearchTextWatcher, which receives this activity. searchCommunities posts the typed name and
 * hands the reply to SearchKeywordCallback, and addConcern posts the uid and community id to the
 * follow endpoint. goBack decides whether to open the community screen before closing.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.Region;
import com.gartetix.mmf.pojo.SearchCommunity;
import com.gartetix.mmf.pojo.User;
import com.gartetix.mmf.util.PrefsHelper;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_searchcommunity)
public class SearchCommunityA extends BaseTitleActivity {
	PopupWindow suggestPopup;
	ListView suggestListView;

	ArrayList<SearchCommunity> searchResults;
	LayoutInflater inflater;
	int screenHeight;
	String lastKeyword;
	/**
	 * onCreate overwrites this with the intent extra, which is null when absent; only the exact
	 * string "1" triggers the redirect in goBack.
	 */
	String redirectFlag = "0";// default is 0--> another ,no change 1-->desture
								// to community

	List<SearchCommunityA> communities = new ArrayList<SearchCommunityA>();
	private ArrayList<Region> regions = new ArrayList<Region>();
	boolean loginFlag = false;
	String communityId = "";
	String userId = "";

	@ViewById(R.id.search_input)
	EditText searchInput;
	
	@ViewById(R.id.container_search_result)
	LinearLayout resultLayout;

	@Click(R.id.title_bar_back)
	final void goBack() {
		// With the constant on the left, a null flag compares false instead of throwing.
		if ("1".equals(redirectFlag)) {
			Intent intent = new Intent();
			// Starts a new community screen rather than returning a result; this screen finishes
			// in both branches.
			intent.setClass(context, Community_.class);
			startActivity(intent);
		}
		
		finish();
	}

	public final void addConcern(String currentUserId, String cid) {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("uid", currentUserId);
		requestParams.addBodyParameter("community_id", cid);
		
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://api.example/apiv3/api_for_android/add_concern_community", requestParams,
				new AddConcernCallback(this));
	}

	@AfterViews
	final void initViews() {
		// Measured once, after views are bound, and kept in fields along with the inflater for the
		// rest of the class.
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		inflater = LayoutInflater.from(context);

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		searchInput.addTextChangedListener(new SearchTextWatcher(this));
	}

	final void searchCommunities(String searchText) {
		// An empty string sends nothing, so clearing the box issues no request.
		if (!"".equals(searchText)) {
			final String keyword = searchText;

			HttpUtils httpUtils = new HttpUtils();
			RequestParams requestParams = new RequestParams();
			requestParams.addBodyParameter("community_name", keyword);
			httpUtils.send(HttpRequest.HttpMethod.POST,
					"http://api.example/apiv3/api_for_android/search_communityname_android", requestParams,
					new SearchKeywordCallback(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		redirectFlag = getIntent().getStringExtra("isdesxiaoqu");
		PrefsHelper prefsHelper = new PrefsHelper("user", context);
		String currentUserString = prefsHelper.getStringWithDefault(
				"currentUser", "");
		loginFlag = prefsHelper.getBoolean("loginflag");
		Gson gson = new Gson();
		// Gson returns null for the empty default string, so with no saved user userId and
		// communityId stay empty.
		User currentUser = gson.fromJson(currentUserString, User.class);
		if (currentUser != null) {
			userId = currentUser.getUid();
			communityId = prefsHelper.getString("cid");
		}

	}
}
