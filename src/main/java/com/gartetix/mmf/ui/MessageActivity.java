/*
 * Message-centre screen with two entries, pushed messages and houses in followed communities, each
 * opening its own activity. Each time the screen resumes, loadUnreadCount reads the current user
 * and city from preferences and posts them to fetch the unread count. The response goes to
 * MessageUnreadCallback, which receives this activity and so can reach the two badge views.
 */
package com.gartetix.mmf.ui;

import android.content.Intent;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.User;
import com.gartetix.mmf.ui.xiaoqu.ConcernCommunityHouse_;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.view.RedTipTextView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 消息中心: 我的推送, 关注小区的房源
 */
@EActivity(R.layout.activity_message)
public class MessageActivity extends BaseTitleActivity {

	@ViewById(R.id.concern_badge)
	RedTipTextView concernBadge;

	@ViewById(R.id.push_badge)
	RedTipTextView pushBadge;

	String userId = "";

	String cityId = "";

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume rather than once, so the count is fetched again whenever the user
		// comes back to this screen.
		loadUnreadCount();
	}

	// 未读推送数
	final void loadUnreadCount() {
		PrefsHelper prefsHelper = new PrefsHelper("user", context);
		User user = new Gson().fromJson(prefsHelper.getStringWithDefault("currentUser", ""), User.class);
		// Gson yields null for an empty stored string, so a missing user gives an empty userId
		// instead of throwing.
		userId = user != null ? user.getUid() : "";
		cityId = prefsHelper.getString("cid");
		RequestParams params = new RequestParams();
		params.addBodyParameter("cid", cityId);
		params.addBodyParameter("uid", userId);
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, "http://api.example/apiv3/api_for_android/unread_pushed_num_android", params,
				new MessageUnreadCallback(this));
	}

	@Click(R.id.back)
	final void back() {
		finish();
	}

	// 我的推送
	@Click(R.id.push_layout)
	final void openPushHistory() {
		Intent intent = new Intent();
		intent.setClass(context, PushHistory_.class);
		startActivity(intent);
	}

	// 关注小区的房源
	@Click(R.id.concern_layout)
	final void openConcernCommunity() {
		Intent intent = new Intent();
		intent.setClass(context, ConcernCommunityHouse_.class);
		startActivity(intent);
	}
}
