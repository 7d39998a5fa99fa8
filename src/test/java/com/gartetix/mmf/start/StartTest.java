/*
 * Robolectric tests for the app's start-up, home tab and Me tab, run against the stub server held
 * in server, whose store the tests read or edit under its lock. Most tests go through startMain,
 * which builds MainActivity_ and blocks until the home list has rows and the price text has left
 * its "--" placeholder, so the start-up requests have been answered before anything is asserted.
 * Login state is set with loginAs first, and a fresh activity is built after it. Navigation is
 * checked through Robolectric's record of started intents, and click idles the main looper so
 * posted work runs before the assertions.
 */
package com.gartetix.mmf.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gartetix.mmf.App_;
import com.gartetix.mmf.MainActivity_;
import com.gartetix.mmf.R;
import com.gartetix.mmf.ServerTestBase;
import com.gartetix.mmf.Splash_;
import com.gartetix.mmf.ui.AboutUs_;
import com.gartetix.mmf.ui.Admin_;
import com.gartetix.mmf.ui.CollectList_;
import com.gartetix.mmf.ui.CoreActivity_;
import com.gartetix.mmf.ui.FirstActivity_;
import com.gartetix.mmf.ui.HouseDetailActivity_;
import com.gartetix.mmf.ui.HousePhoneActivity_;
import com.gartetix.mmf.ui.HouseSeenActivity_;
import com.gartetix.mmf.ui.HouseUploadedActivity_;
import com.gartetix.mmf.ui.MessageActivity_;
import com.gartetix.mmf.ui.MyCustomActivity_;
import com.gartetix.mmf.ui.Protocol_;
import com.gartetix.mmf.ui.PzActivity_;
import com.gartetix.mmf.ui.SearchActivity_;
import com.gartetix.mmf.ui.TestActivity_;
import com.gartetix.mmf.ui.login.LoginActivity_;
import com.gartetix.mmf.ui.login.ResetActivity_;
import com.gartetix.mmf.ui.sell.UploadHouseOneActivity_;
import com.gartetix.mmf.ui.xiaoqu.Community_;
import com.gartetix.mmf.ui.xiaoqu.IntroCommunity_;
import com.gartetix.mmf.util.PrefsHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.update.UmengUpdateAgent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import mmfserver.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The start (splash, intro, main tabs, start-up caches), the home and Me tabs, and the pager, service, about and test screens. */
public class StartTest extends ServerTestBase {

	/**
	 * Phone logins: USER is an ordinary account, while AGENT is the one whose Me tab shows the
	 * admin entry in meShowsLoginStateMaskedPhoneAndAgentEntry.
	 */
	private static final String USER = "13800138000"; // two unread pushes in the seed
	private static final String AGENT = "13900000000";

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * A new PrefsHelper is built on the named file (config, user, region, ChooseHouseData and so
	 * on) for each read or write.
	 */
	private static PrefsHelper prefs(String file) {
		return new PrefsHelper(file, app());
	}

	/** The main screen, once the home tab shows yesterday's figures and the recommended houses. */
	private MainActivity_ startMain() {
		// setup() takes the activity through create, start and resume. The wait then covers the
		// asynchronous home requests: the adapter must exist and hold rows, and the price must no
		// longer read "--".
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.home_list);
		TextView price = (TextView) main.findViewById(R.id.home_price);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0
				&& !"--".equals(price.getText().toString()));
		return main;
	}

	private static String nextStarted(Activity activity) {
		// getNextStartedActivity removes the intent it returns, so successive calls walk through
		// starts in order, and null means nothing more was started.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling runs whatever the click posted to the main thread, so the caller's assertions see
		// its effect.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean shown(Activity activity, int id) {
		View view = activity.findViewById(id);
		// isShown needs the view and every ancestor to be visible, so a view inside a hidden tab
		// reads false. An id absent from the current layout also reads false.
		return view != null && view.isShown();
	}

	/** Wraps a server route with a counter of the requests it answers. */
	@SuppressWarnings("unchecked")
	private AtomicInteger countRequests(String name) throws Exception {
		// Gets the current handler from the stub server's private routes map by reflection, then
		// registers the same name again with a wrapper that counts each call and delegates to it.
		// Call this before building the screen that makes the request, or the start-up requests go
		// uncounted.
		Field routes = StubServer.class.getDeclaredField("routes");
		routes.setAccessible(true);
		StubServer.Handler original = ((Map<String, StubServer.Handler>) routes.get(server)).get(name);
		AtomicInteger count = new AtomicInteger();
		server.route(name, r -> {
			count.incrementAndGet();
			return original.handle(r);
		});
		return count;
	}

	// ---- start ----

	@Test
	public void splashOpensMainScreenOnceIntroSeen() {
		// With the intro already marked as seen, the splash should skip it.
		prefs("config").putBoolean("isdes", true);
		Splash_ splash = Robolectric.buildActivity(Splash_.class).setup().get();
		// Nothing has started after 1000 ms. The next 500 ms brings the total to 1500 ms, and by
		// then MainActivity_ is started, so the splash delay lies above 1000 ms and at most 1500
		// ms. peekNextStartedActivity leaves the record in place for nextStarted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertNull(shadowOf(splash).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(MainActivity_.class.getName(), nextStarted(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void firstRunShowsIntroThenEntersApp() {
		// No isdes flag is set, so after the same 1500 ms the splash starts the intro instead.
		Splash_ splash = Robolectric.buildActivity(Splash_.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(FirstActivity_.class.getName(), next.getComponent().getClassName());

		// The intro is built from the splash's own intent, as the app would launch it.
		FirstActivity_ intro = Robolectric.buildActivity(FirstActivity_.class, next).setup().get();
		ViewPager pager = (ViewPager) intro.findViewById(R.id.pager);
		Button enter = (Button) intro.findViewById(R.id.enterButton);
		assertEquals(3, pager.getAdapter().getCount());
		// Jumping without animation to index 2, the last of three pages, changes the button text
		// and moves the indicator's private mCurrentPage to 2. Paging back to index 1 switches the
		// text again.
		pager.setCurrentItem(2, false);
		assertEquals("立刻体验", enter.getText().toString());
		assertEquals(2, (int) ReflectionHelpers.getField(intro.findViewById(R.id.indicator), "mCurrentPage"));
		pager.setCurrentItem(1);
		assertEquals("跳过", enter.getText().toString());

		// Entering sets isdes and leaves the region and tag lists cached, which the checks below
		// read back from their prefs files.
		enter.performClick();
		assertEquals(MainActivity_.class.getName(), nextStarted(intro));
		assertTrue(intro.isFinishing());
		assertTrue(prefs("config").getBoolean("isdes"));
		assertTrue(prefs("region").getString("regionListString").contains("和平"));
		assertTrue(prefs("uploadtag").getString("tagListString").contains("学区房"));

		// The next start goes straight to the main screen.
		Splash_ again = Robolectric.buildActivity(Splash_.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(MainActivity_.class.getName(), nextStarted(again));
	}

	@Test
	public void appInitialisesImageLoader() {
		// No activity is built here, so the image loader has to be initialised when the App_
		// application starts.
		assertTrue(app() instanceof App_);
		assertTrue(ImageLoader.getInstance().isInited());
	}

	@Test
	public void mainScreenStartsPushAndBindsClientId() {
		startMain();
		// The client id reaches the user prefs file asynchronously. Once it is there, the test
		// waits for the server's cids map to hold it, reading under the store lock because server
		// threads write the map.
		waitUntil(() -> !prefs("user").getString("cid").isEmpty());
		String cid = prefs("user").getString("cid");
		waitUntil(() -> {
			synchronized (server.store) {
				return server.store.cids.containsKey(cid);
			}
		});
	}

	@Test
	public void startOffersANewerVersion() {
		startMain();
		// The first start, with no newest-version property, must show no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The property gives the update agent a newest version of 2 for the second start only. The
		// finally clears it even if startMain throws, so later tests see no update.
		System.setProperty(UmengUpdateAgent.NEWEST_VERSION, "2");
		try {
			startMain();
		} finally {
			System.clearProperty(UmengUpdateAgent.NEWEST_VERSION);
		}
		// getLatestAlertDialog returns the most recent dialog, which here comes from the second
		// start.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void startCachesRegionsAndStreets() throws Exception {
		startMain();
		// Only the street list is waited for. Both cached JSON arrays must then hold as many
		// entries as the store's regions and areas.
		waitUntil(() -> !prefs("region").getString("areaListString").isEmpty());
		JSONArray regions = new JSONArray(prefs("region").getString("regionListString"));
		JSONArray areas = new JSONArray(prefs("region").getString("areaListString"));
		assertEquals(server.store.regions.size(), regions.length());
		assertEquals(server.store.areas.size(), areas.length());
	}

	@Test
	public void startCachesFilterLists() throws Exception {
		startMain();
		// The filter lists sit under ChooseHouseData. The price list starts with the "不限" entry,
		// room types and sizes hold more than one entry each, and the region list matches the
		// store.
		waitUntil(() -> !prefs("ChooseHouseData").getString("area").isEmpty());
		JSONArray prices = new JSONArray(prefs("ChooseHouseData").getString("shoujia"));
		assertEquals("不限", prices.getJSONObject(0).getString("k"));
		assertTrue(new JSONArray(prefs("ChooseHouseData").getString("huxing")).length() > 1);
		assertTrue(new JSONArray(prefs("ChooseHouseData").getString("mianji")).length() > 1);
		assertEquals(server.store.regions.size(), new JSONArray(prefs("ChooseHouseData").getString("region")).length());
	}

	@Test
	public void startCachesLoanRates() throws Exception {
		startMain();
		// The rate tables are cached as a JSON array, and the first table's daikuan5 must be
		// positive.
		waitUntil(() -> !prefs("TOOL_LILV").getString("TOOL_LILVString").isEmpty());
		JSONObject rate = new JSONArray(prefs("TOOL_LILV").getString("TOOL_LILVString")).getJSONObject(0);
		assertTrue(rate.getDouble("daikuan5") > 0);
	}

	@Test
	public void startCachesListingTags() throws Exception {
		startMain();
		waitUntil(() -> !prefs("uploadtag").getString("tagListString").isEmpty());
		// The tags are cached in the store's order, so the first cached name equals the store's
		// first tag.
		assertEquals(server.store.tags.size(), new JSONArray(prefs("uploadtag").getString("tagListString")).length());
		assertEquals(server.store.tags.get(0),
				new JSONArray(prefs("uploadtag").getString("tagListString")).getJSONObject(0).getString("name"));
	}

	@Test
	public void updateCheckFindsNoUpdate() {
		MainActivity_ main = startMain();
		// No newest-version property is set, so the update check shows no dialog and leaves the
		// main screen open.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(main.isFinishing());
	}

	@Test
	public void tabsSwitchBetweenHomeHousesAndMe() {
		// Each switch is proved by which tab's view is visible. Checking the RadioButton is enough
		// to switch, and idling lets the switch run.
		MainActivity_ main = startMain();
		assertTrue(shown(main, R.id.home_scroll_view));

		((RadioButton) main.findViewById(R.id.houseTab)).setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown(main, R.id.search_edit));
		assertFalse(shown(main, R.id.home_scroll_view));

		((RadioButton) main.findViewById(R.id.personTab)).setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown(main, R.id.rl_header));
		assertFalse(shown(main, R.id.search_edit));

		((RadioButton) main.findViewById(R.id.homeTab)).setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown(main, R.id.home_scroll_view));
		assertFalse(shown(main, R.id.rl_header));
	}

	@Test
	public void backTwiceLeavesTheApp() {
		MainActivity_ main = startMain();
		// Only an ACTION_DOWN event is built, and it is handed straight to onKeyDown.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出程序！", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// After two seconds a single press only warns again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		// Resetting the toasts makes the next assertion prove that a new warning was shown, not
		// the earlier one.
		ShadowToast.reset();
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出程序！", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());

		// A second press within the window closes every screen.
		AboutUs_ other = Robolectric.buildActivity(AboutUs_.class).setup().get();
		// This press follows the previous one inside its window, so every open activity finishes,
		// including the separately built AboutUs_.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
		assertTrue(other.isFinishing());
		// Lets the two-second window run out before the test ends.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
	}

	// ---- home tab ----

	@Test
	public void homeShowsYesterdayFiguresAskedOnce() throws Exception {
		// Counting starts before the main screen exists, so the start-up request is included.
		AtomicInteger asked = countRequests("get_house_aveinfo_yester_android");
		MainActivity_ main = startMain();
		int afterStart = asked.get();
		assertTrue(afterStart >= 1);
		// The title shows how many houses in the store have state "1", and the price must be a
		// positive integer.
		assertEquals(String.valueOf(server.store.houses.stream().filter(h -> "1".equals(h.state)).count()),
				((TextView) main.findViewById(R.id.home_title)).getText().toString());
		assertTrue(Integer.parseInt(((TextView) main.findViewById(R.id.home_price)).getText().toString()) > 0);

		// Ten rounds of idling with 30 ms pauses, about 300 ms, give a repeated request time to
		// arrive. The count must not grow past its value after start.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(30);
		}
		assertEquals(afterStart, asked.get());
	}

	@Test
	public void homeShowsRecommendedHousesAndOpensOne() {
		MainActivity_ main = startMain();
		ListView list = (ListView) main.findViewById(R.id.home_list);
		// The home list shows three recommended houses, and the card layout stays hidden.
		assertEquals(3, list.getAdapter().getCount());
		assertTrue(showsText(main.getWindow().getDecorView(), "外滩花园 三室两厅 江景房"));
		assertFalse(shown(main, R.id.home_card_layout));

		// Clicking the first row opens the detail screen with the extra id "4" and the row's data
		// as JSON in the json extra.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(HouseDetailActivity_.class.getName(), detail.getComponent().getClassName());
		assertEquals("4", detail.getStringExtra("id"));
		assertTrue(detail.getStringExtra("json").contains("静安雅苑"));
	}

	@Test
	public void homeRefreshReloadsRecommendations() {
		MainActivity_ main = startMain();
		ListView list = (ListView) main.findViewById(R.id.home_list);
		synchronized (server.store) {
			// Marking house 2 as recommended in the store should make the refresh bring a fourth
			// row without starting any screen.
			server.store.house("2").tuijian = 1;
		}
		click(main, R.id.home_refresh);
		waitUntil(() -> list.getAdapter().getCount() == 4);
		assertTrue(showsText(main.getWindow().getDecorView(), "外滩花园 两室一厅 近地铁"));
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void homeSearchOpensSearch() {
		MainActivity_ main = startMain();
		click(main, R.id.home_search);
		assertEquals(SearchActivity_.class.getName(), nextStarted(main));
	}

	@Test
	public void homeSellAsksToLogInFirst() {
		MainActivity_ main = startMain();
		// A guest is sent to login with action "tosell". After loginAs, a newly built main screen
		// opens the first upload screen instead.
		click(main, R.id.home_sell);
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity_.class.getName(), login.getComponent().getClassName());
		assertEquals("tosell", login.getStringExtra("action"));

		loginAs(USER);
		MainActivity_ loggedIn = startMain();
		click(loggedIn, R.id.home_sell);
		assertEquals(UploadHouseOneActivity_.class.getName(), nextStarted(loggedIn));
	}

	@Test
	public void homeOpensMyCommunity() {
		MainActivity_ main = startMain();
		click(main, R.id.home_community);
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity_.class.getName(), login.getComponent().getClassName());
		assertEquals("wdxq", login.getStringExtra("action"));

		loginAs(USER);
		MainActivity_ loggedIn = startMain();
		click(loggedIn, R.id.home_community);
		assertEquals(IntroCommunity_.class.getName(), nextStarted(loggedIn));
		// Once isdesxiaoqu is true, the same click skips the community intro and opens Community_
		// directly.
		prefs("config").putBoolean("isdesxiaoqu", true);
		click(loggedIn, R.id.home_community);
		assertEquals(Community_.class.getName(), nextStarted(loggedIn));
	}

	@Test
	public void homeOpensServices() {
		MainActivity_ main = startMain();
		click(main, R.id.home_pz);
		assertEquals(PzActivity_.class.getName(), nextStarted(main));
	}

	@Test
	public void homeJumpsToHouseList() {
		MainActivity_ main = startMain();
		// home_info only switches to the house tab. home_menu does the same from the home tab, and
		// neither starts an activity.
		click(main, R.id.home_info);
		assertTrue(((RadioButton) main.findViewById(R.id.houseTab)).isChecked());
		assertTrue(shown(main, R.id.search_edit));

		((RadioButton) main.findViewById(R.id.homeTab)).setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		click(main, R.id.home_menu);
		assertTrue(shown(main, R.id.search_edit));
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	// ---- Me tab ----

	private MainActivity_ openMe() {
		// Builds the main screen and switches it to the Me tab.
		MainActivity_ main = startMain();
		((RadioButton) main.findViewById(R.id.personTab)).setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	@Test
	public void meShowsLoginStateMaskedPhoneAndAgentEntry() {
		MainActivity_ guest = openMe();
		assertTrue(shown(guest, R.id.tv_person_not_login));
		assertFalse(shown(guest, R.id.ll_person_admin));

		loginAs(USER);
		MainActivity_ user = openMe();
		// The phone is shown with its middle four digits masked: 13800138000 becomes 138****8000.
		assertEquals("138****8000", ((Button) user.findViewById(R.id.btn_login)).getText().toString());
		assertFalse(shown(user, R.id.tv_person_not_login));
		assertFalse(shown(user, R.id.ll_person_admin));

		loginAs(AGENT);
		MainActivity_ agent = openMe();
		assertEquals("139****0000", ((Button) agent.findViewById(R.id.btn_login)).getText().toString());
		// Only the agent login makes the admin entry visible, and tapping it opens Admin_.
		assertTrue(shown(agent, R.id.ll_person_admin));
		click(agent, R.id.ll_person_admin);
		assertEquals(Admin_.class.getName(), nextStarted(agent));
	}

	@Test
	public void meShowsUnreadBadge() {
		loginAs(USER);
		MainActivity_ main = openMe();
		ImageView head = (ImageView) main.findViewById(R.id.iv_person_head);
		// USER has unread pushes in the seed, so the header shows the reminder drawable. After
		// every push is marked "1" and the followed communities are cleared, leaving and returning
		// to the Me tab refreshes it to the plain user icon.
		waitUntil(() -> shadowOf(head.getDrawable()).getCreatedFromResId() == R.drawable.ic_messageremind_active_hdpi);

		synchronized (server.store) {
			server.store.userByPhone(USER).pushed.replaceAll((k, v) -> "1");
			server.store.userByPhone(USER).concerns.clear();
		}
		((RadioButton) main.findViewById(R.id.homeTab)).setChecked(true);
		((RadioButton) main.findViewById(R.id.personTab)).setChecked(true);
		waitUntil(() -> shadowOf(head.getDrawable()).getCreatedFromResId() == R.drawable.ucenter_user);
	}

	@Test
	public void meLogsIn() {
		MainActivity_ main = openMe();
		click(main, R.id.btn_login);
		// The login button uses startActivityForResult. The test plays the login screen's part: it
		// stores the login with loginAs and delivers result code 2002 with the name extra.
		ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(LoginActivity_.class.getName(), login.intent.getComponent().getClassName());

		loginAs(USER); // what LoginActivity stores before it answers
		shadowOf(main).receiveResult(login.intent, 2002, new Intent().putExtra("name", USER));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("138****8000", ((Button) main.findViewById(R.id.btn_login)).getText().toString());
		assertFalse(shown(main, R.id.tv_person_not_login));
	}

	@Test
	public void meLogsOutAfterConfirmation() {
		loginAs(USER);
		MainActivity_ main = openMe();
		// The push client id the app got at start is bound to the user.
		waitUntil(() -> {
			synchronized (server.store) {
				return "1001".equals(server.store.cids.get(prefs("user").getString("cid")));
			}
		});
		// The cid is read only after the wait, when it is known to be bound.
		String cid = prefs("user").getString("cid");
		click(main, R.id.ll_person_logout);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出当前账号？", shadowOf(confirm).getMessage().toString());

		// Confirming clears loginflag, returns the header to the guest state and, on the server,
		// maps the cid to an empty string.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prefs("user").getBoolean("loginflag"));
		assertTrue(shown(main, R.id.tv_person_not_login));
		assertEquals("登录", ((Button) main.findViewById(R.id.btn_login)).getText().toString());
		waitUntil(() -> {
			synchronized (server.store) {
				return "".equals(server.store.cids.get(cid));
			}
		});

		// After logout the button leads to login again.
		click(main, R.id.btn_login);
		assertEquals(LoginActivity_.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent
				.getComponent().getClassName());
	}

	@Test
	public void meLogoutWithoutLoginIsRefused() {
		MainActivity_ main = openMe();
		// Without a login the logout entry only shows a toast and opens no dialog.
		click(main, R.id.ll_person_logout);
		assertEquals("当前没有登录", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void meChangesPassword() {
		loginAs(USER);
		MainActivity_ main = openMe();
		click(main, R.id.ll_person_reset_password);
		// The reset screen receives the logged-in user in the user extra.
		Intent reset = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(ResetActivity_.class.getName(), reset.getComponent().getClassName());
		assertTrue(reset.getStringExtra("user").contains(USER));
	}

	@Test
	public void meOpensEveryList() {
		loginAs(USER);
		MainActivity_ main = openMe();
		// entries and screens pair up by index, so each new entry needs its screen class at the
		// same position.
		int[] entries = { R.id.iv_person_head, R.id.ll_person_house_list, R.id.ll_person_collect_list,
				R.id.ll_person_custom, R.id.ll_person_see_list, R.id.ll_person_house_phone };
		Class<?>[] screens = { MessageActivity_.class, HouseUploadedActivity_.class, CollectList_.class,
				MyCustomActivity_.class, HouseSeenActivity_.class, HousePhoneActivity_.class };
		for (int i = 0; i < entries.length; i++) {
			click(main, entries[i]);
			assertEquals(screens[i].getName(), nextStarted(main));
		}
	}

	@Test
	public void meOpensAboutPage() {
		MainActivity_ main = openMe();
		// The about entry opens Protocol_ with a title and a URL ending in the about path.
		click(main, R.id.ll_person_about);
		Intent about = shadowOf(main).getNextStartedActivity();
		assertEquals(Protocol_.class.getName(), about.getComponent().getClassName());
		assertEquals("关于我们", about.getStringExtra("title"));
		assertTrue(about.getStringExtra("url").endsWith("/apiv2/api_for_android/aboutus_agrement"));
	}

	// ---- pager, services, about, test screens ----

	@Test
	public void corePagerShowsItsPages() {
		// The page extra 1 makes the pager open on its second page, "服务".
		Intent intent = new Intent(app(), CoreActivity_.class).putExtra("page", 1).putExtra("tab", 2);
		CoreActivity_ core = Robolectric.buildActivity(CoreActivity_.class, intent).setup().get();
		ViewPager pager = (ViewPager) core.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("二手房", pager.getAdapter().getPageTitle(0));
		assertEquals("服务", pager.getAdapter().getPageTitle(1));
		assertEquals(1, pager.getCurrentItem());
		// Reaches the first tab's text by going through the indicator's first child to that
		// child's second view, so this depends on the indicator's layout.
		TextView tab = (TextView) ((ViewGroup) ((ViewGroup) core.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(1);
		assertEquals(Gravity.CENTER, tab.getGravity()); // the library's tab style
		click(core, R.id.back);
		assertTrue(core.isFinishing());
	}

	@Test
	public void servicesDescribedByTab() {
		// The services page first shows the loan title. Checking tv_4 switches the title and the
		// description together.
		Intent intent = new Intent(app(), CoreActivity_.class).putExtra("page", 1).putExtra("tab", 2);
		CoreActivity_ core = Robolectric.buildActivity(CoreActivity_.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		TextView title = (TextView) core.findViewById(R.id.tv_title);
		assertEquals("专业人员助您快速成功申请贷款", title.getText().toString());
		((RadioButton) core.findViewById(R.id.tv_4)).setChecked(true);
		assertEquals("过户不再复杂,房产专家全程为您服务", title.getText().toString());
		assertTrue(((TextView) core.findViewById(R.id.tv_desc)).getText().toString().contains("宜居通帮您过户"));
	}

	@Test
	public void aboutPageShowsAndGoesBack() {
		// The about page shows its title, and back finishes it.
		AboutUs_ about = Robolectric.buildActivity(AboutUs_.class).setup().get();
		assertTrue(showsText(about.getWindow().getDecorView(), "关于我们"));
		click(about, R.id.back);
		assertTrue(about.isFinishing());
	}

	@Test
	public void testScreenShowsLoading() {
		// The test screen shows the loading text and not "测试页面".
		TestActivity_ test = Robolectric.buildActivity(TestActivity_.class).setup().get();
		assertTrue(showsText(test.getWindow().getDecorView(), "加载中"));
		assertFalse(showsText(test.getWindow().getDecorView(), "测试页面"));
	}
}
