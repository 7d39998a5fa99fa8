package com.gartetix.mmf.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseFragment;
import com.gartetix.mmf.pojo.User;
import com.gartetix.mmf.ui.Admin_;
import com.gartetix.mmf.ui.CollectList_;
import com.gartetix.mmf.ui.HousePhoneActivity_;
import com.gartetix.mmf.ui.HouseSeenActivity_;
import com.gartetix.mmf.ui.HouseUploadedActivity_;
import com.gartetix.mmf.ui.MessageActivity_;
import com.gartetix.mmf.ui.MyCustomActivity_;
import com.gartetix.mmf.ui.Protocol_;
import com.gartetix.mmf.ui.login.LoginActivity_;
import com.gartetix.mmf.ui.login.ResetActivity_;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Personal screen. Login state comes from the "user" prefs: "currentUser" JSON, "loginflag" and
 * "cid".
 */
@EFragment(R.layout.fragment_person)
public class PersonFragment  extends BaseFragment
{
	
	@ViewById(R.id.rl_empty) RelativeLayout emptyLayout;
	@ViewById(R.id.rl_header) RelativeLayout headerLayout;
	@ViewById(R.id.rl_menu) RelativeLayout menuLayout;
	@ViewById(R.id.tv_person_not_login) TextView notLoggedInText;
	@ViewById(R.id.ll_person_name_login_state) LinearLayout loggedInLayout;
	@ViewById(R.id.iv_person_head) ImageView avatarImage;
	@ViewById(R.id.btn_login) Button loginButton;
	
	@ViewById(R.id.ll_person_login) LinearLayout accountLayout;
	@ViewById(R.id.ll_person_admin) RelativeLayout adminLayout;

	User currentUser;
	/**
	 * Empty until a stored user parses; loadUnreadCount then sends empty ids.
	 */
	String userId = "";
	String communityId = "";

	/**
	 * Runs on every onResume; the reply is handled by PersonUnreadPushCallback.
	 */
	public final void loadUnreadCount(){
		RequestParams params = new RequestParams();
		params.addBodyParameter("cid", communityId);
		params.addBodyParameter("uid", userId);
		HttpUtils http = new HttpUtils();
		
		http.send(HttpRequest.HttpMethod.POST,"http://server.example/apiv3/api_for_android/unread_pushed_num_android",
	        params,
	        new PersonUnreadPushCallback(this));
	}

	@Click(R.id.iv_person_head)
	public final void openMessages()
	{
		Intent intent = new Intent();
		intent.setClass(getActivity(),MessageActivity_.class );
		startActivity(intent);
	}
	@Click(R.id.ll_person_admin)
	final void openAdmin()
	{
		Intent intent = new Intent();
		intent.setClass(getActivity(), Admin_.class);
		startActivity(intent);
	}
	/**
	 * Gated on the stored login flag, not on currentUser; the stored user JSON travels as the
	 * "user" extra.
	 */
	@Click(R.id.ll_person_reset_password)
	final void openResetPassword()
	{
		PrefsHelper prefsHelper = new PrefsHelper("user", getActivity());
		String userjson = prefsHelper.getStringWithDefault("currentUser","");
		if (!prefsHelper.getBoolean("loginflag"))
		{
			showToast("当前没有登录");
			return;
		}else{

		Intent intent = new Intent();
		intent.setClass(getActivity(), ResetActivity_.class);
		intent.putExtra("user", userjson);
		// Request code 6666 is not handled in onActivityResult below, which only acts on 1001.
		startActivityForResult(intent, 6666);
	}
	}

	/**
	 * Only opens a confirmation dialog; PersonLogoutDialogListener does the logout on the positive
	 * button.
	 */
	@Click(R.id.ll_person_logout)
	final void logout(){
		PrefsHelper prefsHelper = new PrefsHelper("user", getActivity());
		String userjson = prefsHelper.getStringWithDefault("currentUser","");
		if(!prefsHelper.getBoolean("loginflag"))
		{
			showToast("当前没有登录");
			return;
		}
		new AlertDialog.Builder(getActivity()).setTitle("退出").setMessage("确定退出当前账号？")
		.setPositiveButton("确定", new PersonLogoutDialogListener(this))
		.setNegativeButton("取消", new CancelDialogListener(this)).
		create().show();
	}

	/**
	 * The flag is reread from prefs on each tap, so a logout elsewhere applies at once.
	 */
	@Click(R.id.ll_person_house_phone)
	final void openHousePhone(){

		PrefsHelper prefsHelper = new PrefsHelper("user", getActivity());
		String userjson = prefsHelper.getStringWithDefault("currentUser","");
		if(!prefsHelper.getBoolean("loginflag"))
		{
			showToast("当前没有登录");
			return;
		}
		Intent intent = new Intent();
		intent.setClass(getActivity(), HousePhoneActivity_.class);
		startActivity(intent);
	}

	@Click(R.id.ll_person_house_list)
	final void openHouseUploaded(){
		
		PrefsHelper prefsHelper = new PrefsHelper("user", getActivity());
		String userjson = prefsHelper.getStringWithDefault("currentUser","");
		if(!prefsHelper.getBoolean("loginflag"))
		{
			showToast("当前没有登录");
			return;
		}
		Intent intent = new Intent();
		intent.setClass(getActivity(), HouseUploadedActivity_.class);
		startActivity(intent);
	}

	@Click(R.id.ll_person_collect_list)
	final void openCollectList(){

		PrefsHelper prefsHelper = new PrefsHelper("user", getActivity());
		String userjson = prefsHelper.getStringWithDefault("currentUser","");
		if(!prefsHelper.getBoolean("loginflag"))
		{
			showToast("当前没有登录");
		}else{
			Intent intent = new Intent();
			intent.setClass(getActivity(), CollectList_.class);
			startActivity(intent);
		}
		
	}

	/**
	 * Same gate as the other entries; only the flag is read here.
	 */
	@Click(R.id.ll_person_custom)
	final void openMyCustom(){
		PrefsHelper prefsHelper = new PrefsHelper("user", getActivity());
		boolean flag =prefsHelper.getBoolean("loginflag");
		if(!flag)
		{
			showToast("当前没有登录");
			return;
		}else{

		Intent intent = new Intent();
		intent.setClass(getActivity(), MyCustomActivity_.class);
		startActivity(intent);
	}
	}

	@Click(R.id.ll_person_see_list)
	final void openHouseSeen(){
		PrefsHelper prefsHelper = new PrefsHelper("user", getActivity());
		boolean flag =prefsHelper.getBoolean("loginflag");
		if(!flag)
		{
			showToast("当前没有登录");
			return;
		}else{
		Intent intent = new Intent();
		intent.setClass(getActivity(), HouseSeenActivity_.class);
		startActivity(intent);
		}
	}

	/**
	 * Request code 1001 pairs with result code 2002 in onActivityResult.
	 */
	@Click(R.id.btn_login)
	final void openLogin(){
		Intent intent = new Intent();
		intent.setClass(getActivity(), LoginActivity_.class);
		startActivityForResult(intent, 1001);
	}

	@Click(R.id.ll_person_about)
	final void openAbout(){
		Intent intent = new Intent();
		intent.setClass(getActivity(), Protocol_.class);
		intent.putExtra("title", "关于我们");
		intent.putExtra("url", "http://server.example//apiv2/api_for_android/aboutus_agrement");
		startActivity(intent);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 在这个if里处理登陆以后的逻辑
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful login with data updates the header; any other result leaves it
		// unchanged.
		if (requestCode == 1001 && resultCode == 2002) {
			if (data != null) {
				// The name must have at least seven characters; e.g. "abcdefghijk" becomes
				// "abc****hijk".
				String phone = data.getStringExtra("name");
				// 隐藏手机号中间四位
				phone = phone.substring(0, 3) + "****"
						+ phone.substring(7, phone.length());
				// The listener is removed after this, so the button shows the name and cannot
				// start another login.
				loginButton.setText(phone);
				notLoggedInText.setVisibility(View.GONE);
				// 设置登陆按钮没有功能
				loginButton.setOnClickListener(null);
				
				// The login screen must already have stored "currentUser", because it is parsed
				// again here.
				PrefsHelper prefsHelper = new PrefsHelper("user", getActivity());
				String userjson = prefsHelper.getStringWithDefault(
						"currentUser", "");
				LogUtil.log("llll", "userjson  "+userjson);
				currentUser = new Gson().fromJson(userjson,
						User.class);
				if (currentUser != null) {
					userId = currentUser.getUid();
					communityId = prefsHelper.getString("cid");

				}
				if (currentUser != null) {
					// The admin entry is only ever shown here and in onResume, never hidden again.
					if ("1".equals(currentUser.getIfadmin()))
						adminLayout.setVisibility(View.VISIBLE);
				}
			}
		}

	}

	/**
	 * Restores the stored user before any view exists; the ids stay empty if nothing parses.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PrefsHelper prefsHelper = new PrefsHelper("user", getActivity());
		String userjson = prefsHelper.getStringWithDefault("currentUser","");
		currentUser = new Gson().fromJson(userjson, User.class);
		if (currentUser != null) {
			userId = currentUser.getUid();
			communityId = prefsHelper.getString("cid");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Admin visibility uses the cached currentUser; the header below parses the prefs again.
		loadUnreadCount();
		// 如果是管理员权限，就设置可见我的管理按钮
		if (currentUser != null) {
			if ("1".equals(currentUser.getIfadmin())){
				adminLayout.setVisibility(View.VISIBLE);
			}
		}
		PrefsHelper prefsHelper = new PrefsHelper("user", getActivity());
		String userjson = prefsHelper.getStringWithDefault("currentUser","");
		boolean flag = prefsHelper.getBoolean("loginflag");
		try {

			// A stored user with the flag off still shows the logged-out header.
			User user = new Gson().fromJson(userjson, User.class);
			if(user == null){
				loggedInLayout.setVisibility(View.GONE);
				notLoggedInText.setVisibility(View.VISIBLE);
				avatarImage.setImageResource(R.drawable.ucenter_user);
			}else{
			// A username shorter than seven characters throws here and is caught, so the header
			// stays as it was.
			String phone = user.getUsername();
			// 隐藏手机号中间四位
			phone = phone.substring(0, 3) + "****"
					+ phone.substring(7, phone.length());
			
			if(flag)
			{LogUtil.log("llll", "个人   onResume   登陆  ");
				loggedInLayout.setVisibility(View.VISIBLE);
				loginButton.setText(phone);
				notLoggedInText.setVisibility(View.GONE);
			}
			else
			{LogUtil.log("llll", "个人   onResume   未登陆");
				loggedInLayout.setVisibility(View.GONE);
				notLoggedInText.setVisibility(View.VISIBLE);
				avatarImage.setImageResource(R.drawable.ucenter_user);
			}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
