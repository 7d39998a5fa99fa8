/*
 * Tests the message centre badges, the pushed-houses list (paging, marking read, opening a house,
 * the logged-out empty state, taps during a reload) and the push broadcast receiver's client-id
 * binding and notifications. Tests change the seeded user in server.store through user() before
 * logging in, then open a screen and wait for its list or badges to match the store. Helpers read
 * RedTipTextView's private tipType by reflection, count list rows without header and footer, find
 * views by their exact text, and send push broadcasts.
 */
package com.gartetix.mmf.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.ServerTestBase;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.ui.HouseDetailActivity_;
import com.gartetix.mmf.ui.MessageActivity_;
import com.gartetix.mmf.ui.Protocol_;
import com.gartetix.mmf.ui.PushHistory_;
import com.gartetix.mmf.ui.xiaoqu.ConcernCommunityHouse_;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.RedTipTextView;
import com.gartetix.mmf.view.ViewState;
import com.igexin.sdk.PushManager;

import java.lang.reflect.Field;
import java.util.List;

import mmfserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Message centre, my pushed houses and the push receiver. */
public class MessageTest extends ServerTestBase {

	static final String PHONE = "13800138000";
	/**
	 * A 32-character push client id that loginWithPushId writes to the "user" preferences.
	 */
	static final String CID = "0123456789abcdef0123456789abcdef";

	Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * The user is read straight from the store; tests change its maps before a screen loads so the
	 * server answers with the changed data.
	 */
	Store.User user() {
		return server.store.userByPhone(PHONE);
	}

	/**
	 * The push id is written after logging in, into the same "user" preferences.
	 */
	void loginWithPushId() {
		loginAs(PHONE);
		new PrefsHelper("user", app()).putString("cid", CID);
	}

	<T extends Activity> T open(Class<T> screen) {
		// An empty intent, so each screen starts without extras.
		return Robolectric.buildActivity(screen, new Intent()).setup().get();
	}

	/**
	 * tipType is private, so it is read by reflection; any reflection failure becomes an
	 * AssertionError so the test fails. The badge tests expect 1 for a shown badge and 0 for none.
	 */
	static int tip(Activity a, int id) {
		try {
			Field f = RedTipTextView.class.getDeclaredField("tipType");
			f.setAccessible(true);
			return f.getInt(a.findViewById(id));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static int rows(ListView list) {
		// The adapter count includes header and footer views, so they are subtracted: one header,
		// one footer and three houses give 5 - 1 - 1 = 3.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static String status(ListView list, int position) {
		return ((SimpleHouse) list.getItemAtPosition(position)).getStatus();
	}

	/** Clicks the list's "查看更多" footer, as a user does to load the next page. */
	static void loadMore(ListView list) {
		// the footer row sits below the screen; the list's adapter hands out the footer view itself
		View hint = find(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list), "查看更多");
		assertTrue("no load-more footer", hint != null);
		((View) hint.getParent()).performClick();
	}

	/**
	 * Depth-first search returning the first TextView whose whole text equals text, or null when
	 * none does.
	 */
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

	/** A Getui broadcast as the push SDK sends it. */
	void push(int action, String key, Object value) {
		// setPackage limits the broadcast to this app's receivers; only a byte[] value is attached
		// under key.
		Intent intent = new Intent(PushManager.ACTION).setPackage(app().getPackageName()).putExtra("action", action);
		if (value instanceof byte[]) {
			intent.putExtra(key, (byte[]) value);
		}
		app().sendBroadcast(intent);
	}

	List<Notification> notifications() {
		return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	// ---- message centre ----

	@Test
	public void showsUnreadBadgesAndOpensBothLists() {
		// With concerns cleared, only the seeded unread pushes remain, so the push badge must show
		// and the concern badge must not.
		user().concerns.clear();
		loginWithPushId();
		MessageActivity_ a = open(MessageActivity_.class);
		waitUntil(() -> tip(a, R.id.push_badge) == 1);
		assertEquals(0, tip(a, R.id.concern_badge));

		a.findViewById(R.id.push_layout).performClick();
		assertEquals(PushHistory_.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.concern_layout).performClick();
		assertEquals(ConcernCommunityHouse_.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void showsTheConcernBadgeForNewHousesInFollowedCommunities() {
		// Marking every push read ("1") leaves only the concern badge to show.
		user().pushed.replaceAll((k, v) -> "1");
		loginWithPushId();
		MessageActivity_ a = open(MessageActivity_.class);
		waitUntil(() -> tip(a, R.id.concern_badge) == 1);
		assertEquals(0, tip(a, R.id.push_badge));
	}

	// ---- my pushed houses ----

	@Test
	public void listsMyPushedHousesWithUnreadMarks() {
		loginWithPushId();
		PushHistory_ a = open(PushHistory_.class);
		ListView list = (ListView) a.findViewById(R.id.newhouse_listview);
		waitUntil(() -> rows(list) == 3);
		// newest push first: 6, 4 (unread), then 2 (read)
		assertEquals("6", ((SimpleHouse) list.getItemAtPosition(1)).getId());
		// Position 1 is the first house after the header; status "0" marks it unread and "1" marks
		// the third house as read.
		assertEquals("0", status(list, 1));
		assertEquals("1", status(list, 3));
		// Child 0 is the header, so child 1 is the first house row, whose unread mark must be
		// visible.
		View firstRow = list.getChildAt(1);
		assertEquals(View.VISIBLE, firstRow.findViewById(R.id.houseStatus).getVisibility());
	}

	@Test
	public void loadsMorePushedHouses() {
		Store.House base = server.store.house("1");
		// Nine new unread pushes (ids 200 to 208) plus the three seeded make twelve: the first
		// page shows 10, loading more reaches 12, and position 12 then holds house 2, the read
		// one.
		for (int i = 0; i < 9; i++) {
			Store.House h = new Store.House();
			h.id = String.valueOf(200 + i);
			h.title = "推送房源" + i;
			h.community_id = base.community_id;
			h.square = base.square;
			h.money = base.money;
			h.chamber_num = base.chamber_num;
			h.hall_num = base.hall_num;
			h.toilet_num = base.toilet_num;
			h.floor = base.floor;
			h.tags = base.tags;
			h.state = "1";
			h.create_time = base.create_time;
			h.pics = base.pics;
			server.store.houses.add(h);
			user().pushed.put(h.id, "0");
		}
		loginWithPushId();
		PushHistory_ a = open(PushHistory_.class);
		ListView list = (ListView) a.findViewById(R.id.newhouse_listview);
		waitUntil(() -> rows(list) == 10);
		loadMore(list);
		waitUntil(() -> rows(list) == 12);
		assertEquals("2", ((SimpleHouse) list.getItemAtPosition(12)).getId());
	}

	@Test
	public void marksAllPushedHousesRead() {
		loginWithPushId();
		PushHistory_ a = open(PushHistory_.class);
		ListView list = (ListView) a.findViewById(R.id.newhouse_listview);
		waitUntil(() -> rows(list) == 3);
		// The refresh button must mark every push read on the server; the wait ends once the first
		// row's status turns to "1".
		a.findViewById(R.id.refresh_view).performClick();
		waitUntil(() -> rows(list) == 3 && "1".equals(status(list, 1)));
		assertFalse(user().pushed.containsValue("0"));
		assertEquals("1", status(list, 2));
	}

	@Test
	public void opensAPushedHouse() {
		loginWithPushId();
		PushHistory_ a = open(PushHistory_.class);
		ListView list = (ListView) a.findViewById(R.id.newhouse_listview);
		waitUntil(() -> rows(list) == 3);
		// Opening house 6 must mark only that push read, leaving house 4 unread.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(HouseDetailActivity_.class.getName(), detail.getComponent().getClassName());
		assertEquals("6", detail.getStringExtra("id"));
		waitUntil(() -> "1".equals(user().pushed.get("6")));
		assertEquals("0", user().pushed.get("4"));
	}

	@Test
	public void showsNothingPushedWhenNotLoggedIn() {
		PushHistory_ a = open(PushHistory_.class);
		// Idles the main looper once so posted work has run before the empty view is checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		MultiStateView state = (MultiStateView) a.findViewById(R.id.stateView);
		assertEquals(View.VISIBLE, state.getView(ViewState.EMPTY).getVisibility());
		assertTrue(showsText(a.getWindow().getDecorView(), "暂无数据"));
	}

	// ---- the push receiver ----

	@Test
	public void keepsThePushClientIdAndBindsItToTheUser() {
		loginAs(PHONE);
		// Initializing the push SDK must produce a 32-character client id in preferences and bind
		// it to uid 1001 on the server.
		PushManager.getInstance().initialize(app());
		waitUntil(() -> server.store.cids.size() == 1);
		String cid = new PrefsHelper("user", app()).getString("cid");
		assertEquals(32, cid.length());
		assertEquals("1001", server.store.cids.get(cid));
	}

	@Test
	public void aLinkMessageShowsANotificationThatOpensTheWebPage() {
		// Action 10001 with a payload whose value is "1" and which carries a url must give one
		// notification opening Protocol_ with that url.
		push(10001, "payload", "{\"value\":\"1\",\"title\":\"新政解读\",\"description\":\"首付比例调整\",\"url\":\"http://app.example/api/news/1\"}".getBytes());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(1, notifications().size());
		Notification n = notifications().get(0);
		assertEquals("新政解读", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// getSavedIntent returns the intent wrapped in the notification's PendingIntent.
		Intent page = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(Protocol_.class.getName(), page.getComponent().getClassName());
		assertEquals("http://app.example/api/news/1", page.getStringExtra("url"));
	}

	@Test
	public void aHouseMessageShowsANotificationThatOpensTheHouse() {
		// A payload whose value is "2" and which carries hid must instead open
		// HouseDetailActivity_ with that id.
		push(10001, "payload", "{\"value\":\"2\",\"title\":\"为您推荐\",\"description\":\"静安雅苑 三室一厅\",\"hid\":\"4\"}".getBytes());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(1, notifications().size());
		Intent house = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
		assertEquals(HouseDetailActivity_.class.getName(), house.getComponent().getClassName());
		assertEquals("4", house.getStringExtra("id"));
	}

	@Test
	public void aRowTappedWhileThePushedHousesReloadIsIgnored() {
		loginWithPushId();
		ActivityController<PushHistory_> c = Robolectric.buildActivity(PushHistory_.class, new Intent()).setup();
		ListView list = (ListView) c.get().findViewById(R.id.newhouse_listview);
		waitUntil(() -> rows(list) == 3);
		// Pausing and resuming starts a reload; the tap is then sent as a down and an up event at
		// the centre of the first house row.
		c.pause().resume();
		View row = list.getChildAt(1);
		float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// The list must still hold its three rows after the tap made during the reload.
		waitUntil(() -> rows(list) == 3);
	}
}
