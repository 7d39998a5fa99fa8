package com.gartetix.mmf.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.ServerTestBase;
import com.gartetix.mmf.ui.AdminHouse_;
import com.gartetix.mmf.ui.Admin_;
import com.google.gson.Gson;

import mmfserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Agent review of listings: Admin_ with its three lists, AdminHouse_ for one house. */
public class AgentTest extends ServerTestBase {

	Store store;
	Admin_ admin;
	Intent detailIntent;

	@Before
	public void logInAgent() {
		store = server.store;
		// Every test starts as this user. refusesUserWhoIsNotAgent logs in as another one.
		loginAs("13900000000");
	}

	/** The list of a tab (0 to review, 1 online, 2 history) of the agent screen, once a page has come. */
	ListView list(int tab) {
		// One Admin_ is shared by all tabs of a test, because closed() hands results back to this
		// instance.
		if (admin == null) {
			admin = Robolectric.buildActivity(Admin_.class).setup().get();
		}
		// The pager creates tab fragments on demand. This waits until the tab's view exists and
		// its state view has left "loading".
		waitUntil(() -> listOf(tab) != null && !"loading".equals(shownState(tab)));
		return listOf(tab);
	}

	ListView listOf(int tab) {
		// The tag is the one FragmentPagerAdapter gives its pages: "android:switcher:<pager
		// id>:<position>".
		Fragment f = admin.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
		return f == null || f.getView() == null ? null : (ListView) f.getView().findViewById(R.id.xListView);
	}

	/** The tag of the state view's child on show (content, loading, empty, error). */
	String shownState(int tab) {
		// The list's parent is taken to be the state view. Call this only once listOf(tab) is not
		// null.
		ViewGroup state = (ViewGroup) listOf(tab).getParent();
		for (int i = 0; i < state.getChildCount(); i++) {
			if (state.getChildAt(i).getVisibility() == View.VISIBLE) {
				// String.valueOf turns a missing tag into "null" instead of throwing.
				return String.valueOf(state.getChildAt(i).getTag());
			}
		}
		return null;
	}

	/** Houses shown (the list's header and footer are not counted). */
	static int rows(ListView list) {
		// Example: an adapter count of 12 means 10 houses.
		return list.getAdapter().getCount() - 2;
	}

	static String rowTitle(ListView list, int row) {
		// Position 0 is the header, so row 0 is adapter position 1.
		View v = list.getAdapter().getView(row + 1, null, list);
		return ((TextView) v.findViewById(R.id.title)).getText().toString();
	}

	/** Taps a row; the list asks for the detail and starts AdminHouse_, which is brought up here. */
	AdminHouse_ open(ListView list, int row) {
		// Position and id are both shifted by one for the header.
		list.performItemClick(null, row + 1, row + 1);
		// The detail is fetched before AdminHouse_ is started, so the start comes later than the
		// tap.
		waitUntil(() -> shadowOf(admin).peekNextStartedActivityForResult() != null);
		// Kept so that closed() can return the result for this same request.
		detailIntent = shadowOf(admin).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(AdminHouse_.class, detailIntent).setup().get();
	}

	static void type(AdminHouse_ a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static String text(AdminHouse_ a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Waits for the screen to close and hands its result to the list, as the host activity does. */
	void closed(AdminHouse_ a) {
		waitUntil(a::isFinishing);
		shadowOf(admin).receiveResult(detailIntent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
	}

	void waitToast(String text) {
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	// lists by state, paged (load more from the footer), pull to refresh
	@Test
	public void listsHousesByStatePagedWithPullToRefresh() {
		Gson gson = new Gson();
		// Six copies of house 6 get ids 100 to 105. The JSON round trip gives each copy its own
		// object, so setting the id leaves house 6 unchanged.
		for (int i = 0; i < 6; i++) {
			Store.House h = gson.fromJson(gson.toJson(store.house("6")), Store.House.class);
			h.id = String.valueOf(100 + i);
			store.houses.add(h);
		}
		ListView review = list(0);
		assertEquals(1, rows(review));
		assertEquals("徐汇新城 一室一厅 待审核", rowTitle(review, 0));

		ListView online = list(1);
		// The first page shows 10 houses. The footer's load-more adds the remaining 2, making 12.
		assertEquals(10, rows(online));
		// The footer is the adapter's last position. Its first child is the load-more control.
		View footer = online.getAdapter().getView(online.getAdapter().getCount() - 1, null, online);
		((ViewGroup) footer).getChildAt(0).performClick();
		waitUntil(() -> rows(online) == 12);

		ListView history = list(2);
		assertEquals(1, rows(history));
		assertEquals("南京公寓 两室一厅 已下架", rowTitle(history, 0));

		// With state "2", house 3 belongs in history, so a refresh raises that tab from 1 to 2
		// rows.
		store.house("3").state = "2";
		long t = SystemClock.uptimeMillis();
		// Down, a 790 px drag down, then up: a pull on the history list.
		history.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		history.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 800, 0));
		history.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 800, 0));
		waitUntil(() -> rows(history) == 2);
	}

	// a list that failed to load is loaded again from its retry button
	@Test
	public void retriesListAfterFailedLoad() {
		// Connections to port 1 on the local host are refused, so the first load ends in the error
		// view.
		System.setProperty("mmf.server", "http://127.0.0.1:1");
		ListView review = list(0);
		waitUntil(() -> "error".equals(shownState(0)));
		// The address is restored before the retry, so the retried request reaches the server.
		System.setProperty("mmf.server", server.url());
		((View) review.getParent()).findViewById(R.id.btn_retry).performClick();
		waitUntil(() -> "content".equals(shownState(0)) && rows(review) == 1);
	}

	// an error answer to the list shows the error view
	@Test
	public void errorAnswerShowsTheErrorView() {
		// Replaces the list route with an error answer for this test only.
		server.route("get_agent_house_list", r -> mmfserver.StubServer.fail("10014"));
		list(0);
		assertEquals("error", shownState(0));
	}

	// a tapped house opens for review with what the server holds
	@Test
	public void opensHouseDetail() {
		AdminHouse_ house = open(list(0), 0);
		// The review tab opens its houses with type "0".
		assertEquals("0", detailIntent.getStringExtra("type"));
		assertEquals("徐汇新城 一室一厅 待审核", text(house, R.id.title));
		assertEquals("徐汇新城", text(house, R.id.community));
		assertEquals("周先生", text(house, R.id.owner_name));
		assertEquals("300", text(house, R.id.price));
		assertEquals("朝南", text(house, R.id.forward));
		assertEquals("经纪人 刘经理  正在审核房源 ...", text(house, R.id.agent));
	}

	// review and publish a pending house after editing it; the list refreshes
	@Test
	public void reviewsAndPublishesPendingHouse() {
		ListView review = list(0);
		AdminHouse_ house = open(review, 0);
		type(house, R.id.price, "320");
		house.findViewById(R.id.submit).performClick();
		waitToast("上传成功");
		closed(house);
		// House 7 is the pending house. State "1" puts it online.
		assertEquals("1", store.house("7").state);
		assertEquals("320", store.house("7").money);
		// After the result comes back the review tab reloads and has nothing left.
		waitUntil(() -> "empty".equals(shownState(0)));
		assertEquals(0, rows(review));
	}

	// delete a pending house after a confirmation
	@Test
	public void deletesPendingHouseAfterConfirming() {
		AdminHouse_ house = open(list(0), 0);
		house.findViewById(R.id.deleteLayout).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认要删除这个房源吗？", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitToast("删除成功");
		closed(house);
		assertNull(store.house("7"));
	}

	// update an online house
	@Test
	public void updatesOnlineHouse() {
		ListView online = list(1);
		int row = 0;
		// Row order is not fixed, so the house is found by its title.
		while (!"静安雅苑 三室一厅 学区房".equals(rowTitle(online, row))) {
			row++;
		}
		AdminHouse_ house = open(online, row);
		assertEquals("更新房源信息", text(house, R.id.submitText));
		type(house, R.id.title, "静安雅苑 三室一厅 学区房 急售");
		house.findViewById(R.id.submit).performClick();
		waitToast("更新成功");
		closed(house);
		assertEquals("静安雅苑 三室一厅 学区房 急售", store.house("4").title);
		// Without the added copies the online tab holds 6 houses.
		waitUntil(() -> rows(online) == 6 && rowTitleShown(online, "静安雅苑 三室一厅 学区房 急售"));
	}

	Store.House houseTitled(String title) {
		for (Store.House h : store.houses) {
			if (h.title.equals(title)) {
				return h;
			}
		}
		return null;
	}

	static boolean rowTitleShown(ListView list, String title) {
		for (int i = 0; i < rows(list); i++) {
			if (title.equals(rowTitle(list, i))) {
				return true;
			}
		}
		return false;
	}

	// take an online house down with a reason from the server's list
	@Test
	public void takesOnlineHouseDownWithReason() {
		AdminHouse_ house = open(list(1), 0);
		// The first online row can be any house. It is matched by title and is null if none
		// matches.
		Store.House shown = houseTitled(text(house, R.id.title));
		assertEquals("下架房源", text(house, R.id.deleteText));
		house.findViewById(R.id.deleteLayout).performClick();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
		AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
		// The reason dialog lists three reasons from the server. Item 1 is the one recorded.
		assertEquals(3, reasons.getListView().getAdapter().getCount());
		shadowOf(reasons).clickOnItem(1);
		reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitToast("下架成功");
		closed(house);
		assertEquals("2", shown.state);
		// The new reason is expected first in the house's records.
		assertEquals("房主不卖了", shown.records.get(0));
	}

	// put a history house back online
	@Test
	public void putsHistoryHouseBackOnline() {
		AdminHouse_ house = open(list(2), 0);
		assertEquals(View.VISIBLE, house.findViewById(R.id.reason).getVisibility());
		assertEquals("已售出", text(house, R.id.reason_one));
		assertEquals("重新上架", text(house, R.id.submitText));
		house.findViewById(R.id.submit).performClick();
		waitToast("房源已重新上架成功");
		closed(house);
		assertEquals("1", store.house("8").state);
		waitUntil(() -> "empty".equals(shownState(2)));
	}

	// a user who is not an agent is refused (60001)
	@Test
	public void refusesUserWhoIsNotAgent() {
		loginAs("13800138000");
		AdminHouse_ house = open(list(0), 0);
		house.findViewById(R.id.submit).performClick();
		waitToast("不是经纪人权限");
		// The refusal leaves the pending house in state "0".
		assertEquals("0", store.house("7").state);
	}

	// a mistake the screen checks: an empty title is not sent
	@Test
	public void emptyTitleIsNotSent() {
		AdminHouse_ house = open(list(0), 0);
		type(house, R.id.title, "");
		house.findViewById(R.id.submit).performClick();
		// The title check runs on the screen without a request, so draining the looper is enough.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("请填写房源名称", ShadowToast.getTextOfLatestToast());
		assertFalse(house.isFinishing());
		assertEquals("徐汇新城 一室一厅 待审核", store.house("7").title);
	}
}
