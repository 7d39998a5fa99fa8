/*
 * Tests the favourites, called-houses and viewed-houses lists: showing the seeded rows, opening
 * one, paging with the "查看更多" footer, empty and error states, and retry. Network failure is
 * produced by pointing the "mmf.server" system property at DEAD_SERVER and setting it back to
 * server.url() before the retry; an error answer is produced by removing the user from the store.
 * addHouses adds copies of house 1 so paging tests have enough rows.
 */
package com.gartetix.mmf.mylists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.ServerTestBase;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.ui.CollectList_;
import com.gartetix.mmf.ui.HouseDetailActivity_;
import com.gartetix.mmf.ui.HousePhoneActivity_;
import com.gartetix.mmf.ui.HouseSeenActivity_;
import com.gartetix.mmf.ui.login.LoginActivity_;
import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.ViewState;

import mmfserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

/** My favourites, houses I called, houses I viewed. */
public class MyListsTest extends ServerTestBase {

	static final String PHONE = "13800138000";
	/**
	 * Port 1 on the loopback address, used to make requests fail so the screens show their error
	 * state.
	 */
	static final String DEAD_SERVER = "http://127.0.0.1:1";

	Store.User user() {
		return server.store.userByPhone(PHONE);
	}

	/** Adds n online houses (copies of house 1) and returns their ids. */
	String[] addHouses(int n) {
		Store.House base = server.store.house("1");
		String[] ids = new String[n];
		for (int i = 0; i < n; i++) {
			Store.House h = new Store.House();
			// Ids start at 100 and state "1" is set so every copy counts as online.
			h.id = String.valueOf(100 + i);
			h.title = "测试房源" + i;
			h.community_id = base.community_id;
			h.community_name = base.community_name;
			h.square = base.square;
			h.money = base.money;
			h.chamber_num = base.chamber_num;
			h.hall_num = base.hall_num;
			h.toilet_num = base.toilet_num;
			h.floor = base.floor;
			h.total_floor = base.total_floor;
			h.direction = base.direction;
			h.chanquan = base.chanquan;
			h.type = base.type;
			h.zhuangxiu = base.zhuangxiu;
			h.tags = base.tags;
			h.content = base.content;
			h.owner_name = base.owner_name;
			h.tel = base.tel;
			h.uid = base.uid;
			h.state = "1";
			h.create_time = base.create_time;
			h.pics = base.pics;
			h.lat = base.lat;
			h.lng = base.lng;
			server.store.houses.add(h);
			ids[i] = h.id;
		}
		return ids;
	}

	<T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen, new Intent()).setup().get();
	}

	static MultiStateView state(Activity a, int id) {
		return (MultiStateView) a.findViewById(id);
	}

	static boolean inState(Activity a, int id, ViewState s) {
		// A state with no view, or one that is not visible, counts as not shown.
		View v = state(a, id).getView(s);
		return v != null && v.getVisibility() == View.VISIBLE;
	}

	/** House rows in the list (header and footer left out). */
	static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Clicks the list's "查看更多" footer, as a user does to load the next page. */
	static void loadMore(ListView list) {
		// the footer row sits below the screen; the list's adapter hands out the footer view itself
		View hint = find(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list), "查看更多");
		assertNotNull("no load-more footer", hint);
		((View) hint.getParent()).performClick();
	}

	static View find(View root, String text) {
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = find(((ViewGroup) root).getChildAt(i), text);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	/** Taps the row of the list (position 1 is the first house, after the header). */
	static void tapRow(ListView list, int position) {
		// Child 0 is passed only as the clicked view; position decides which house opens.
		list.performItemClick(list.getChildAt(0), position, position);
	}

	Intent nextStarted(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	// ---- favourites ----

	@Test
	public void listsMyFavouritesAndOpensOne() {
		loginAs(PHONE);
		CollectList_ a = open(CollectList_.class);
		ListView list = (ListView) a.findViewById(R.id.collect_list_view);
		// The seeded user has two favourites, shown on a single page.
		waitUntil(() -> rows(list) == 2);
		assertTrue(inState(a, R.id.stateView, ViewState.CONTENT));
		// newest favourite first: house 4, then house 1
		assertTrue(showsText(list, server.store.house("4").title));
		assertTrue(showsText(list, "2015-06-21"));
		tapRow(list, 1);
		Intent detail = nextStarted(a);
		assertEquals(HouseDetailActivity_.class.getName(), detail.getComponent().getClassName());
		assertEquals("4", detail.getStringExtra("id"));
	}

	@Test
	public void loadsMoreFavourites() {
		// Twelve added favourites plus the two seeded give 14: the first page shows 10, loading
		// more reaches 14, and position 14 is house 1, the oldest.
		for (String id : addHouses(12)) {
			user().collects.put(id, "2015-07-01 10:00");
		}
		loginAs(PHONE);
		CollectList_ a = open(CollectList_.class);
		ListView list = (ListView) a.findViewById(R.id.collect_list_view);
		waitUntil(() -> rows(list) == 10);
		loadMore(list);
		waitUntil(() -> rows(list) == 14);
		assertEquals("1", ((SimpleHouse) list.getItemAtPosition(14)).getId());
	}

	@Test
	public void retriesFavouritesAfterAnError() {
		loginAs(PHONE);
		// The property is changed before the screen opens so its first load fails, and restored
		// before retry is tapped.
		System.setProperty("mmf.server", DEAD_SERVER);
		CollectList_ a = open(CollectList_.class);
		waitUntil(() -> inState(a, R.id.stateView, ViewState.ERROR));
		System.setProperty("mmf.server", server.url());
		a.findViewById(R.id.findagin).performClick();
		ListView list = (ListView) a.findViewById(R.id.collect_list_view);
		waitUntil(() -> rows(list) == 2);
		assertTrue(inState(a, R.id.stateView, ViewState.CONTENT));
	}

	@Test
	public void showsEmptyFavouritesForAUserWhoSavedNothing() {
		user().collects.clear();
		loginAs(PHONE);
		CollectList_ a = open(CollectList_.class);
		waitUntil(() -> inState(a, R.id.stateView, ViewState.EMPTY));
		assertTrue(showsText(a.getWindow().getDecorView(), "暂无数据"));
	}

	@Test
	public void aFailedLaterPageKeepsTheRowsShown() {
		for (String id : addHouses(12)) {
			user().collects.put(id, "2015-07-01 10:00");
		}
		loginAs(PHONE);
		CollectList_ a = open(CollectList_.class);
		ListView list = (ListView) a.findViewById(R.id.collect_list_view);
		waitUntil(() -> rows(list) == 10);
		// Only the second page fails: once the footer shows again, the ten rows and the content
		// state must remain.
		System.setProperty("mmf.server", DEAD_SERVER);
		loadMore(list);
		waitUntil(() -> find(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list), "查看更多") != null);
		assertEquals(10, rows(list));
		assertTrue(inState(a, R.id.stateView, ViewState.CONTENT));
	}

	// ---- houses I called ----

	@Test
	public void listsTheHousesICalledAndOpensOne() {
		loginAs(PHONE);
		HousePhoneActivity_ a = open(HousePhoneActivity_.class);
		ListView list = (ListView) a.findViewById(R.id.phone_list);
		waitUntil(() -> rows(list) == 1);
		assertTrue(showsText(list, server.store.house("3").title));
		tapRow(list, 1);
		Intent detail = nextStarted(a);
		assertEquals(HouseDetailActivity_.class.getName(), detail.getComponent().getClassName());
		assertEquals("3", detail.getStringExtra("id"));
	}

	@Test
	public void loadsMoreCalledHouses() {
		// Eleven added calls plus the one seeded make twelve rows after loading the second page.
		for (String id : addHouses(11)) {
			user().called.put(id, "2015-07-01 10:00");
		}
		loginAs(PHONE);
		HousePhoneActivity_ a = open(HousePhoneActivity_.class);
		ListView list = (ListView) a.findViewById(R.id.phone_list);
		waitUntil(() -> rows(list) == 10);
		loadMore(list);
		waitUntil(() -> rows(list) == 12);
	}

	@Test
	public void retriesCalledHousesAfterAnError() {
		loginAs(PHONE);
		System.setProperty("mmf.server", DEAD_SERVER);
		HousePhoneActivity_ a = open(HousePhoneActivity_.class);
		waitUntil(() -> inState(a, R.id.state_view, ViewState.ERROR));
		System.setProperty("mmf.server", server.url());
		a.findViewById(R.id.retry_button).performClick();
		ListView list = (ListView) a.findViewById(R.id.phone_list);
		waitUntil(() -> rows(list) == 1);
	}

	@Test
	public void anErrorAnswerOffersRetry() {
		loginAs(PHONE);
		// Removing the user makes the server give an error answer rather than a failed connection;
		// both screens must still show their error state.
		server.store.users.remove(user());
		HousePhoneActivity_ a = open(HousePhoneActivity_.class);
		waitUntil(() -> inState(a, R.id.state_view, ViewState.ERROR));
		CollectList_ c = open(CollectList_.class);
		waitUntil(() -> inState(c, R.id.stateView, ViewState.ERROR));
	}

	@Test
	public void logsInFromTheCalledHouses() {
		loginAs(PHONE);
		HousePhoneActivity_ a = open(HousePhoneActivity_.class);
		// The login link must start LoginActivity_.
		a.findViewById(R.id.login_text).performClick();
		Intent login = nextStarted(a);
		assertEquals(LoginActivity_.class.getName(), login.getComponent().getClassName());
	}

	// ---- houses I viewed ----

	@Test
	public void listsTheHousesIViewedAndOpensOne() {
		loginAs(PHONE);
		HouseSeenActivity_ a = open(HouseSeenActivity_.class);
		ListView list = (ListView) a.findViewById(R.id.seen_list_view);
		// Three seeded viewed houses; tapping the first must open house 4.
		waitUntil(() -> rows(list) == 3);
		assertTrue(showsText(list, server.store.house("2").title));
		tapRow(list, 1);
		Intent detail = nextStarted(a);
		assertEquals(HouseDetailActivity_.class.getName(), detail.getComponent().getClassName());
		assertEquals("4", detail.getStringExtra("id"));
		a.findViewById(R.id.back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void retriesViewedHousesAfterAnError() {
		loginAs(PHONE);
		System.setProperty("mmf.server", DEAD_SERVER);
		HouseSeenActivity_ a = open(HouseSeenActivity_.class);
		waitUntil(() -> inState(a, R.id.stateView, ViewState.ERROR));
		System.setProperty("mmf.server", server.url());
		// Each screen has its own retry control: findagin, retry_button and seen_retry.
		a.findViewById(R.id.seen_retry).performClick();
		ListView list = (ListView) a.findViewById(R.id.seen_list_view);
		waitUntil(() -> rows(list) == 3);
	}
}
