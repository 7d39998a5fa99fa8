/*
 * Main screen that hosts three tab fragments (home, house, person) and switches between them by
 * hiding and showing them in one container. Fragments are built lazily on first selection, and
 * onAttachFragment picks up any the fragment manager attaches on its own, so each tab has at most
 * one instance held here. onCreate starts the push service, fires four independent requests for
 * region, filter, interest rate and upload-tag data, and triggers an update check. setupViews then
 * opens the home tab. A back press must be repeated before the flag is cleared to exit the app.
 */
package com.gartetix.mmf;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.gartetix.mmf.baseui.BaseFragmentActivity;
import com.gartetix.mmf.main.HomeFragment;
import com.gartetix.mmf.main.HomeFragment_;
import com.gartetix.mmf.main.HouseFragment;
import com.gartetix.mmf.main.HouseFragment_;
import com.gartetix.mmf.main.PersonFragment;
import com.gartetix.mmf.main.PersonFragment_;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.igexin.sdk.PushManager;
import com.umeng.update.UmengUpdateAgent;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_main)
public class MainActivity extends BaseFragmentActivity {

	FragmentManager fragmentManager;

	/**
	 * A null field means that tab has not been created or attached in this activity yet.
	 */
	HomeFragment homeFragment;
	HouseFragment houseFragment;
	PersonFragment personFragment;

	int[] tabButtonIds = new int[] { R.id.homeTab, R.id.houseTab,
			R.id.personTab };

	/**
	 * Created on the main thread, so posted tasks run on the main looper.
	 */
	private Handler handler = new Handler();

	@ViewById(R.id.tabGroup)
	RadioGroup tabGroup;

	@ViewById(R.id.homeTab)
	RadioButton homeTab;
	@ViewById(R.id.houseTab)
	RadioButton houseTab;
	@ViewById(R.id.personTab)
	RadioButton personTab;

	private boolean initialized = false;

	/**
	 * Builds one transaction that hides every existing tab, then either adds the chosen fragment
	 * on first use or shows it again. An index outside 0..2 leaves all tabs hidden. For example,
	 * the first showTab(1) adds a HouseFragment_, and a later showTab(1) shows it and reloads its
	 * unread count.
	 */
	void showTab(int tabIndex) {
		
		FragmentTransaction transaction = this.getFragmentManager().beginTransaction();

		// 隐藏所有的标签页
		if (homeFragment != null) {
			transaction.hide(homeFragment);
		}
		if (houseFragment != null) {
			transaction.hide(houseFragment);
		}
		if (personFragment != null) {
			transaction.hide(personFragment);
		}

		switch (tabIndex) {
		case 0:
			if(homeFragment == null){
				homeFragment = new HomeFragment_();
				transaction.add(R.id.fmContent_, homeFragment);
			} else {
				transaction.show(homeFragment);
			}
			
			// This runs on every selection of tab 0, including the first, after the fragment is
			// queued but before the transaction commits.
			homeFragment.scrollToTop();
			break;
		case 1:
			if (houseFragment == null) {
				houseFragment = new HouseFragment_();
				transaction.add(R.id.fmContent_, houseFragment);
			} else {
				transaction.show(houseFragment);
				// Unread counts are reloaded only when an existing fragment is shown again, not
				// when it is first added.
				houseFragment.loadUnreadCount();
			}
			break;
		case 2:
			if (personFragment == null) {
				personFragment = new PersonFragment_();
				transaction.add(R.id.fmContent_, personFragment);
			} else {
				transaction.show(personFragment);
				personFragment.loadUnreadCount();
			}
			break;
		default:
			break;
		}

		// commit schedules the change, so the fragment appears after this method returns.
		transaction.commit();
		
	}

	@AfterViews
	final void setupViews() {
		tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		showTab(0); 
	}
	
	public final void checkHouseTab(){
		// This changes only the radio button state; any tab switch depends on the listener
		// installed in setupViews.
		houseTab.setChecked(true);
	}

	/**
	 * Because it is static, one flag is shared by every instance for the life of the process. It
	 * is set by the first back press, and ExitPendingResetTask is posted 2000 ms later.
	 */
	static boolean exitPending = false;

	@Override
	public void onAttachFragment(android.app.Fragment fragment) {
		super.onAttachFragment(fragment);
		LogUtil.log("llll", "mainactivity   onAttachFragment");
		if (homeFragment == null && fragment instanceof HomeFragment_) {
			homeFragment = (HomeFragment_) fragment;
		} else if (houseFragment == null && fragment instanceof HouseFragment_) {
			houseFragment = (HouseFragment_) fragment;
		} else if (personFragment == null && fragment instanceof PersonFragment_) {
			personFragment = (PersonFragment_) fragment;
		}
	};

	@Override
	protected final void initPage() {
	}
	
	/******** getui Integration *******/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		fragmentManager = getFragmentManager();
		
		// The push service is initialized with the application context, so it isn't bound to this
		// activity's lifetime.
		PushManager.getInstance().initialize(this.getApplicationContext());

		// 加载所有的区域信息
		RequestParams regionParams = new RequestParams();
		HttpUtils regionHttpUtils = new HttpUtils();
		regionHttpUtils.send(HttpRequest.HttpMethod.GET, "http://app-server.example/apiv3/api_for_android/search_region_area_android",
						regionParams, new RegionCallback(this));

		// 加载所有的筛选条件
		RequestParams filterParams = new RequestParams();
		HttpUtils filterHttpUtils = new HttpUtils();
		filterHttpUtils.send(HttpRequest.HttpMethod.GET,
						"http://app-server.example/apiv3/api_for_android/get_house_filter_list", filterParams,
						new HouseFilterCallback(this));

		// 加载最新的利率
		RequestParams lilvParams = new RequestParams();
		HttpUtils lilvHttpUtils = new HttpUtils();
		lilvHttpUtils.send(HttpRequest.HttpMethod.POST,
						"http://app-server.example/apiv3/api_for_android/tool_lilv", lilvParams,
						new ToolLilvCallback(this));

		PrefsHelper regionPrefs = new PrefsHelper("region", context);
		// The cached region list is read only to be logged; an empty string comes back when
		// nothing has been stored under that key.
		String regionListString = regionPrefs.getStringWithDefault("regionListString", "");
		
		LogUtil.log("llll", " MainActivity   onCreate   regionListString--" + regionListString);

		/***** 获得发房标签 *****/
		RequestParams tagParams = new RequestParams();
		HttpUtils tagHttpUtils = new HttpUtils();
		tagHttpUtils.send(HttpRequest.HttpMethod.POST,
						"http://app-server.example/apiv3/api_for_android/get_house_tag_android", tagParams,
						new GetUploadTagCallback(this));

		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setDefault();
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here. The first press sets the flag and shows a toast; a press
		// while the flag is still set broadcasts android.action.exit and then finishes. Other keys
		// go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!exitPending) {
				exitPending = true;
				showToast("再按一次退出程序！");

				handler.postDelayed(new ExitPendingResetTask(this), 2000);
			} else {
				// 退出程序
				Intent intent = new Intent();
				intent.setAction("android.action.exit");
				sendBroadcast(intent);

				finish();
			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
