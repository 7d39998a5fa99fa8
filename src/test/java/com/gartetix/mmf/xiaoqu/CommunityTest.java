/*
 * Robolectric tests for the community screens, run against the stub server whose store holds the
 * logged-in user's followed community ids. searchFor logs in, types into SearchCommunityA_ and
 * waits for its suggestion popup, which suggestList finds as the application's latest PopupWindow.
 * openMyCommunities builds Community_ and waits for either the followed list or the empty header.
 * House lists are wrapped with a header and a footer in a HeaderViewListAdapter, so houseRows
 * counts the inner adapter, and item positions for houses start at 1.
 */
package com.gartetix.mmf.xiaoqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.ServerTestBase;
import com.gartetix.mmf.ui.HouseDetailActivity_;
import com.gartetix.mmf.ui.xiaoqu.Community_;
import com.gartetix.mmf.ui.xiaoqu.CommunityHouseList_;
import com.gartetix.mmf.ui.xiaoqu.ConcernCommunityHouse_;
import com.gartetix.mmf.ui.xiaoqu.IntroCommunity_;
import com.gartetix.mmf.ui.xiaoqu.SearchCommunityA_;
import com.gartetix.mmf.util.PrefsHelper;

import mmfserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Communities: intro, search and follow, my followed and suggested ones, unfollow, their houses. */
public class CommunityTest extends ServerTestBase {

	private static final String USER = "13800138000"; // follows 301 外滩花园 in the seed

	private Store.User user() {
		// Returns the store's record itself, so the tests edit concerns in place and later
		// requests see those edits.
		return server.store.userByPhone(USER);
	}

	/** The popup of matches that SearchCommunityA shows under the search field. */
	private ListView suggestList() {
		// Returns null when no popup has been shown or the latest one is closed, which lets
		// waitUntil poll until the search answer arrives.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return popup == null || !popup.isShowing() ? null
				: (ListView) popup.getContentView().findViewById(R.id.suggest_list_view);
	}

	private static String rowText(ListView list, int position, int textId) {
		// Builds a new row view through the adapter instead of reading an on-screen child, so this
		// works before the list has laid out.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(textId)).getText().toString();
	}

	/** Rows the house adapter holds (the XListView wraps it with its header and footer). */
	private static int houseRows(ListView list) {
		// Throws ClassCastException if the list's adapter is not wrapped with headers.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	private SearchCommunityA_ searchFor(String text) {
		loginAs(USER);
		// The isdesxiaoqu extra "1" marks the search as opened from the intro, and then a
		// successful follow goes on to Community_.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchCommunityA_.class)
				.putExtra("isdesxiaoqu", "1");
		SearchCommunityA_ search = Robolectric.buildActivity(SearchCommunityA_.class, intent).setup().get();
		((EditText) search.findViewById(R.id.search_input)).setText(text);
		waitUntil(() -> suggestList() != null);
		return search;
	}

	private Community_ openMyCommunities(String phone) {
		loginAs(phone);
		Community_ community = Robolectric.buildActivity(Community_.class).setup().get();
		ListView concern = (ListView) community.findViewById(R.id.listview_concerncommunity);
		// Waits for either outcome: an adapter on the followed list, or the empty header becoming
		// visible.
		waitUntil(() -> concern.getAdapter() != null
				|| community.findViewById(R.id.container_header).getVisibility() == View.VISIBLE);
		return community;
	}

	@Test
	public void introPagesLeadToCommunitySearch() {
		loginAs(USER);
		IntroCommunity_ intro = Robolectric.buildActivity(IntroCommunity_.class).setup().get();
		// The intro has three pages. The last page's button is looked up only after paging to
		// index 2, hence the wait.
		ViewPager pager = (ViewPager) intro.findViewById(R.id.container);
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		waitUntil(() -> intro.findViewById(R.id.btn_fir) != null);

		// The click sets isdesxiaoqu in config, starts the search with the extra "1" and finishes
		// the intro.
		intro.findViewById(R.id.btn_fir).performClick();

		assertTrue(new PrefsHelper("config", intro).getBoolean("isdesxiaoqu"));
		Intent next = shadowOf(intro).getNextStartedActivity();
		assertEquals(SearchCommunityA_.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("isdesxiaoqu"));
		assertTrue(intro.isFinishing());
	}

	@Test
	public void searchCommunitiesByName() {
		SearchCommunityA_ search = searchFor("南京");
		ListView list = suggestList();
		// "南京" matches exactly one community.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("南京公寓", rowText(list, 0, R.id.suggest_community_name));

		// typing on replaces the popup instead of stacking another
		PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((EditText) search.findViewById(R.id.search_input)).append("公");
		// Appending text triggers a new search. The latest popup must be a different object, and
		// the first one must be closed.
		waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != first);
		assertFalse(first.isShowing());
	}

	@Test
	public void followCommunityFromSearch() {
		SearchCommunityA_ search = searchFor("静安");
		ListView list = suggestList();
		// Tapping the first suggestion follows 303, sets result code 8888, finishes the search
		// and, because the search came from the intro, opens Community_.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		waitUntil(search::isFinishing);

		assertTrue(user().concerns.contains("303"));
		assertEquals(8888, shadowOf(search).getResultCode());
		// opened from the intro: goes on to my communities
		assertEquals(Community_.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
	}

	// mistake: following one already followed
	@Test
	public void followingAFollowedCommunityIsRefused() {
		// The user already follows the only "外滩" match, so only a toast appears, the search stays
		// open and the count stays at 1.
		SearchCommunityA_ search = searchFor("外滩");
		ListView list = suggestList();
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		waitUntil(() -> "小区已关注".equals(ShadowToast.getTextOfLatestToast()));

		assertFalse(search.isFinishing());
		assertEquals(1, user().concerns.size());

		// past the follow limit (50002)
		user().concerns.addAll(java.util.Arrays.asList("901", "902", "903", "904"));
		// With four more ids the user follows 5. Following another is refused with the limit
		// toast, and the count stays at 5.
		searchFor("静安雅苑");
		ListView more = suggestList();
		more.performItemClick(more.getAdapter().getView(0, null, more), 0, 0);
		waitUntil(() -> "关注数量超过限制".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(5, user().concerns.size());
	}

	@Test
	public void listFollowedCommunities() {
		Community_ community = openMyCommunities(USER);
		ListView concern = (ListView) community.findViewById(R.id.listview_concerncommunity);
		// The single followed community is listed, and the empty header stays GONE.
		assertEquals(1, concern.getAdapter().getCount());
		assertEquals("外滩花园", rowText(concern, 0, R.id.tv_community_name));
		assertEquals(View.GONE, community.findViewById(R.id.container_header).getVisibility());

		// a user who follows none gets the empty header
		Community_ none = openMyCommunities("13900000000");
		// The second login follows nothing, so its header becomes visible.
		waitUntil(() -> none.findViewById(R.id.container_header).getVisibility() == View.VISIBLE);
	}

	@Test
	public void showSuggestedCommunities() {
		Community_ community = openMyCommunities(USER);
		ListView suggest = (ListView) community.findViewById(R.id.listview_recommendcommunity);
		waitUntil(() -> suggest.getAdapter() != null);
		// 302 is followed in the store after the first load. Asking again must replace the adapter
		// with one of two rows, the first being 静安雅苑 with its on-sale count text.
		user().concerns.add("302");
		ListAdapter before = suggest.getAdapter();

		community.findViewById(R.id.txt_suggestion).performClick();
		waitUntil(() -> suggest.getAdapter() != before);

		assertEquals(2, suggest.getAdapter().getCount());
		assertEquals("静安雅苑", rowText(suggest, 0, R.id.tv_community_name));
		assertEquals("共有2套二手房在售", rowText(suggest, 0, R.id.percent72size));
	}

	@Test
	public void unfollowWithLongPressAndConfirm() {
		Community_ community = openMyCommunities(USER);
		ListView concern = (ListView) community.findViewById(R.id.listview_concerncommunity);
		// Calls the long-click listener directly for row 0 with a null view. Confirming removes
		// the follow, shows the success toast and empties the list, which brings back the empty
		// header.
		concern.getOnItemLongClickListener().onItemLongClick(concern, null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> community.findViewById(R.id.container_header).getVisibility() == View.VISIBLE);

		assertTrue(user().concerns.isEmpty());
		assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, concern.getAdapter().getCount());
	}

	@Test
	public void listCommunityHousesLoadMoreAndOpenOne() {
		// Ten houses are added to house 1's community. total is 12, the ten plus the two already
		// there, so the first page of 10 leaves 2 for the next.
		Store.House seed = server.store.house("1");
		for (int i = 0; i < 10; i++) {
			Store.House h = new Store.House();
			h.id = String.valueOf(100 + i);
			h.title = "外滩花园 加推" + i;
			h.community_id = seed.community_id;
			h.community_name = seed.community_name;
			h.square = "80";
			h.money = "300";
			h.chamber_num = "2";
			h.hall_num = "1";
			h.toilet_num = "1";
			h.floor = "3";
			h.state = "1";
			h.tags = "";
			// Day i % 9 + 1 keeps the day a single digit: i = 9 gives day 1 again.
			h.create_time = "2015-06-0" + (i % 9 + 1) + " 10:00";
			server.store.houses.add(h);
		}
		int total = 12;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityHouseList_.class)
				.putExtra("keyword", seed.community_name);
		Activity houses = Robolectric.buildActivity(CommunityHouseList_.class, intent).setup().get();
		ListView list = (ListView) houses.findViewById(R.id.xlistview_house_container);
		waitUntil(() -> houseRows(list) == 10);

		// the footer row loads the next page
		ViewGroup footer = (ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		// The footer is the adapter's last position. Clicking its first child loads the second
		// page, bringing the rows to 12.
		footer.getChildAt(0).performClick();
		waitUntil(() -> houseRows(list) == total);

		// the header and footer rows open nothing; a row opens the house (position 0 is the header)
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, total + 1, 0);
		assertEquals(null, shadowOf(houses).getNextStartedActivity());
		list.performItemClick(null, 1, 1);
		Intent detail = shadowOf(houses).getNextStartedActivity();
		assertEquals(HouseDetailActivity_.class.getName(), detail.getComponent().getClassName());
		Object first = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(0);
		assertEquals(((com.gartetix.mmf.pojo.SimpleHouse) first).getId(), detail.getStringExtra("id"));
		assertEquals(seed.community_id, server.store.house(detail.getStringExtra("id")).community_id);
	}

	@Test
	public void houseListsShowTheErrorTheServerAnswers() {
		// Both list routes answer with error 10014, and each screen must then show its retry
		// button.
		server.route("get_search_house_android_new", r -> mmfserver.StubServer.fail("10014"));
		server.route("concern_community_house", r -> mmfserver.StubServer.fail("10014"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityHouseList_.class).putExtra("keyword", "外滩花园");
		Activity houses = Robolectric.buildActivity(CommunityHouseList_.class, intent).setup().get();
		waitUntil(() -> houses.findViewById(R.id.btn_retry).isShown());
		loginAs(USER);
		Activity concern = Robolectric.buildActivity(ConcernCommunityHouse_.class).setup().get();
		waitUntil(() -> concern.findViewById(R.id.btn_retry).isShown());
	}

	@Test
	public void listHousesOfAllFollowedCommunities() {
		// Following 303 as well as 301 gives four houses. Positions 0 and 5 are the header and
		// footer and start nothing, and every row's house belongs to one of the two followed
		// communities.
		user().concerns.add("303");
		loginAs(USER);
		Activity houses = Robolectric.buildActivity(ConcernCommunityHouse_.class).setup().get();
		ListView list = (ListView) houses.findViewById(R.id.concerncommunity_house_list);
		waitUntil(() -> houseRows(list) == 4);
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 5, 0);
		assertEquals(null, shadowOf(houses).getNextStartedActivity());

		ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			String id = ((com.gartetix.mmf.pojo.SimpleHouse) rows.getItem(i)).getId();
			String cid = server.store.house(id).community_id;
			assertTrue(cid, "301".equals(cid) || "303".equals(cid));
		}
	}
}
