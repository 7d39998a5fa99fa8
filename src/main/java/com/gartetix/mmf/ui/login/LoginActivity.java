/*
 * Login screen hosting two pages in a view pager, password login and code login, plus entries to
 * registration and back. Registration is started for a result. When it returns the register result
 * code, the returned phone is pushed into whichever login page is current. Each page fragment also
 * receives the intent's "action" extra when it attaches.
 */
package com.gartetix.mmf.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseFragmentActivity;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.view.PagerSlidingTabStrip;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseFragmentActivity {

	@ViewById(R.id.btn_back)
	RelativeLayout backLayout;
	@ViewById(R.id.tabs)
	PagerSlidingTabStrip tabStrip;
	@ViewById(R.id.view_pager)
	ViewPager viewPager;

	private final int registerRequestCode = 90;
	/**
	 * Must equal the result RegisterActivity sets on success (its resultOkCode, also 9999); a
	 * cancelled registration comes back with the default canceled result and is ignored.
	 */
	private final int registerResultCode = 9999;
	String action = "";

	LoginFragment passwordLoginFragment;
	PhoneLoginFragment codeLoginFragment;

	int currentTab = 0;

	String[] tabTitles = { "普通登录", "验证码快捷登录" };

	@Click(R.id.tv_register)
	final void onRegisterClick() {
		Intent intent = new Intent();
		intent.setClass(context, RegisterActivity_.class);
		startActivityForResult(intent, registerRequestCode);
	}

	@Click(R.id.btn_back)
	final void onBackClick() {
		finish();
	}

	@Override
	protected final void initPage(){

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Example: registration succeeds with result 9999 and a phone extra, and currentTab is 1,
		// so the code-login fragment receives the phone. Any other tab value or result code leaves
		// both fragments untouched.
		if(requestCode == registerRequestCode && resultCode == this.registerResultCode){
			String phone = data.getStringExtra("phone");
			if(currentTab == 0){
				passwordLoginFragment.setPhone(phone);
			}else if(currentTab == 1){
				codeLoginFragment.setPhone(phone);
			}
		}
	}

	// Pages restored with the activity come back attached, without the pager's getItem
	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		if (fragment instanceof LoginFragment) {
			passwordLoginFragment = (LoginFragment) fragment;
			// The extra is read from the intent, which works even when this runs before onCreate
			// has assigned action.
			passwordLoginFragment.setSource(getIntent().getStringExtra("action"));
		} else if (fragment instanceof PhoneLoginFragment) {
			codeLoginFragment = (PhoneLoginFragment) fragment;
			codeLoginFragment.setFromPage(getIntent().getStringExtra("action"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		action = getIntent().getStringExtra("action");
		LogUtil.log("llll", "LoginActivity   action"+action);
	}
}
