/*
 * Robolectric tests drive the house list tab, its dropdown and full-screen filters, the keyword
 * search screens, the older list and search, and the transfer price page against the stub server
 * from ServerTestBase. Each test can seed houses into server.store or reroute an endpoint to fail.
 * Before each test, the server's filter and region answers are cached in shared preferences so
 * that screens reading them find them filled. Helpers read data rows through the
 * HeaderViewListAdapter each list wraps its adapter in, tap footers, fake a pull gesture and take
 * the intents an activity started. Tests then poll with waitUntil until a list count or view
 * reaches the expected state.
 */
package com.gartetix.mmf.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.ServerTestBase;
import com.gartetix.mmf.ui.GhActivity_;
import com.gartetix.mmf.ui.HouseActivity_;
import com.gartetix.mmf.ui.HouseDetailActivity_;
import com.gartetix.mmf.ui.MessageActivity_;
import com.gartetix.mmf.ui.SearchActivity_;
import com.gartetix.mmf.ui.buy.BuyFragmentWithViews;
import com.gartetix.mmf.ui.buy.ChooseActivity_;
import com.gartetix.mmf.ui.buy.FoundActivity_;
import com.gartetix.mmf.ui.buy.NoFoundActivity_;
import com.gartetix.mmf.util.PrefsHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import mmfserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The house list tab (through HouseActivity), its filters, keyword search, the older list and search, the transfer page. */
public class SearchTest extends ServerTestBase {

	private static final String USER = "13800138000"; // has two unread pushed houses in the seed

	/** Fills the prefs as MainActivity's HouseFilterCallback and RegionCallback do at start-up, from the server's answers. */
	@Before
	public void cacheStartupLists() throws Exception {
		// Each list is stored with toString, which keeps its JSON text, so the pref holds a string
		// that can be parsed back into the same array or object.
		JsonObject filters = payload("get_house_filter_list");
		PrefsHelper choose = new PrefsHelper("ChooseHouseData", RuntimeEnvironment.getApplication());
		choose.putString("shoujia", filters.get("售价").toString());
		choose.putString("huxing", filters.get("户型").toString());
		choose.putString("mianji", filters.get("面积").toString());
		choose.putString("region", filters.get("region").toString());
		choose.putString("area", filters.get("area").toString());
		// The regions go into a separate prefs file named "region", apart from the ChooseHouseData
		// copy of region and area above.
		JsonObject regions = payload("search_region_area_android");
		PrefsHelper region = new PrefsHelper("region", RuntimeEnvironment.getApplication());
		region.putString("regionListString", regions.get("region").toString());
		region.putString("areaListString", regions.get("area").toString());
	}

	/**
	 * The server wraps every answer in an envelope whose "result" field is itself JSON text, so
	 * the answer is parsed twice. For example, {"result":"{\"region\":[]}"} yields the object
	 * {"region":[]}; getAsString throws if result is not a string.
	 */
	private JsonObject payload(String path) throws Exception {
		try (InputStream in = new URL(server.url() + "/apiv3/api_for_android/" + path).openStream()) {
			JsonObject envelope = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
			return JsonParser.parseString(envelope.get("result").getAsString()).getAsJsonObject();
		}
	}

	/** Lists n more online houses (copies of house 3 with the given title), newest last. */
	private void listHouses(int n, String title) {
		// The store's monitor is held for the whole loop, so code that synchronizes on
		// server.store sees all n houses appear at once.
		synchronized (server.store) {
			// House 3 must exist in the seed. Each copy takes its community, size, price and room
			// counts, so the filters treat the copies like house 3.
			Store.House model = server.store.house("3");
			for (int i = 0; i < n; i++) {
				Store.House h = new Store.House();
				// The id grows with the list size, so ids stay unique within one call. With 8
				// houses stored, the copies get ids 108, 109 and so on.
				h.id = String.valueOf(100 + server.store.houses.size());
				h.title = title + " " + i;
				h.community_id = model.community_id;
				h.community_name = model.community_name;
				h.square = model.square;
				h.money = model.money;
				h.chamber_num = model.chamber_num;
				h.hall_num = model.hall_num;
				h.toilet_num = model.toilet_num;
				h.tags = "";
				h.state = "1";
				// The minute field is the list size at that moment, so each copy is later than the
				// one before. This is why the last copy comes first in a newest-first list.
				h.create_time = String.format("2016-01-01 10:%02d", server.store.houses.size());
				server.store.houses.add(h);
			}
		}
	}

	/**
	 * Counts only the wrapped data rows, leaving out the header and footer rows the ListView adds
	 * around them.
	 */
	private static int rows(ListView list) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	private static String rowTitle(ListView list, int row) {
		// A fresh row is built with a null convertView, so the title comes from the adapter's data
		// whether or not that row is laid out on screen.
		View v = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(row, null, list);
		return ((TextView) v.findViewById(R.id.community_title)).getText().toString();
	}

	/** Taps the XListView's footer ("查看更多"). */
	private static void tapLoadMore(ListView list) {
		// The footer is the last position of the outer adapter; its first child is the view that
		// holds the click listener.
		ViewGroup footer = (ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.getChildAt(0).performClick();
	}

	private static String footerText(ListView list) {
		ViewGroup footer = (ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		// The status text is the second child inside the footer's first child, next to whatever
		// sits at index 0.
		return ((TextView) ((ViewGroup) footer.getChildAt(0)).getChildAt(1)).getText().toString();
	}

	/** Pulls the list down past the header's height and lets go. */
	private static void pullToRefresh(ListView list) {
		// All four events share the down time t and are 10 ms apart, so the list takes them as one
		// gesture. The finger moves from y 10 to y 800 before it is lifted.
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 20, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 800, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 800, 0));
	}

	private static void search(EditText edit, String text) {
		// The text is set first because the editor action handler reads the field when
		// IME_ACTION_SEARCH arrives, as it would from the keyboard's search key.
		edit.setText(text);
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	private HouseActivity_ openHouseTab() {
		return openHouseTab(Robolectric.buildActivity(HouseActivity_.class));
	}

	/**
	 * setup runs create, start and resume. Waiting for the first rows means every caller starts
	 * from a loaded page. Taking a controller lets a test pass its own intent or keep the
	 * controller to pause and resume later.
	 */
	private HouseActivity_ openHouseTab(ActivityController<HouseActivity_> controller) {
		HouseActivity_ activity = controller.setup().get();
		ListView list = (ListView) activity.findViewById(R.id.list_results);
		waitUntil(() -> rows(list) > 0);
		return activity;
	}

	private static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.list_results);
	}

	/** The panel the ExpandTabView opened for the tab with this title. */
	private View openFilterTab(Activity activity, String title) {
		ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.expandtab_view);
		// Every tab whose text matches is clicked. If none matches, nothing is clicked and the
		// assertion below checks whichever popup was created last.
		for (int i = 0; i < tabs.getChildCount(); i++) {
			if (((TextView) tabs.getChildAt(i)).getText().toString().equals(title)) {
				tabs.getChildAt(i).performClick();
			}
		}
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return popup.getContentView();
	}

	private static void pickRow(ListView list, String label) {
		// Some rows carry their own click listener and others rely on the list's item click, so
		// both paths are handled; the position also serves as the id. A missing label fails the
		// test.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (((TextView) row).getText().toString().equals(label)) {
				if (row.hasOnClickListeners()) {
					row.performClick();
				} else {
					list.performItemClick(row, i, i);
				}
				return;
			}
		}
		throw new AssertionError("no row " + label);
	}

	private static void check(Activity activity, int groupId, String label) {
		// performClick on the matching button checks it and fires the group's change listener, the
		// same as a user tap.
		RadioGroup group = (RadioGroup) activity.findViewById(groupId);
		for (int i = 0; i < group.getChildCount(); i++) {
			RadioButton b = (RadioButton) group.getChildAt(i);
			if (b.getText().toString().equals(label)) {
				b.performClick();
				return;
			}
		}
		throw new AssertionError("no button " + label);
	}

	private static Intent startedIntent(Activity activity) {
		// Robolectric removes the intent it returns, so a second call gives the next started
		// activity or null.
		return shadowOf(activity).getNextStartedActivity();
	}

	// ---- the house list tab ----

	@Test
	public void houseTabPagesAllHousesAndRefreshes() {
		// The seed holds six houses, so seven more make thirteen. The first page shows 10 rows
		// with the newest copy at the top.
		listHouses(7, "新上房源");
		HouseActivity_ activity = openHouseTab();
		ListView list = list(activity);
		assertEquals(10, rows(list));
		assertEquals("新上房源 6", rowTitle(list, 0));
		// Idling the main looper runs posted layout work before the header's height is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getChildAt(0).getHeight()); // the pull-to-refresh header, until pulled

		// Loading more fetches the remaining 3 rows (10 + 3 = 13), and the footer then reports
		// that no more data is left.
		tapLoadMore(list);
		waitUntil(() -> rows(list) == 13);
		assertEquals("没有更多数据了", footerText(list));

		listHouses(1, "刚刚上架");
		// A refresh drops the loaded pages and returns to a first page of 10, topped by the house
		// just added.
		pullToRefresh(list);
		waitUntil(() -> rows(list) == 10 && rowTitle(list, 0).equals("刚刚上架 0"));
	}

	@Test
	public void dropdownFiltersNarrowTheList() {
		HouseActivity_ activity = openHouseTab();
		ListView list = list(activity);
		// Choices add up across tabs: 户型 alone leaves 2 rows, the region and area narrow that to
		// 1, and the size range then leaves none.
		assertEquals(6, rows(list));

		ListView types = (ListView) openFilterTab(activity, "户型").findViewById(R.id.selection_list_container);
		pickRow(types, "二居");
		waitUntil(() -> rows(list) == 2);
		// The tab bar takes the picked label as its text.
		assertTrue(showsText(activity.findViewById(R.id.expandtab_view), "二居"));
		assertTrue(rowTitle(list, 0).contains("两室"));

		View regionPanel = openFilterTab(activity, "区域");
		pickRow((ListView) regionPanel.findViewById(R.id.region), "徐汇区");
		pickRow((ListView) regionPanel.findViewById(R.id.area), "徐家汇");
		waitUntil(() -> rows(list) == 1);
		assertEquals("徐汇新城 两室两厅 近商场", rowTitle(list, 0));

		ListView sizes = (ListView) openFilterTab(activity, "面积").findViewById(R.id.selection_list_container);
		pickRow(sizes, "0-40平米");
		// With no match, the state view shows its empty message and the list has no data rows.
		waitUntil(() -> showsText(activity.findViewById(R.id.state_results), "没有符合条件的房源"));
		assertEquals(0, rows(list));
	}

	@Test
	public void keywordOnTheTabSearchesTheList() {
		HouseActivity_ activity = openHouseTab();
		ListView list = list(activity);
		search((EditText) activity.findViewById(R.id.search_edit), "静安");
		waitUntil(() -> rows(list) == 2);
		assertTrue(rowTitle(list, 0).startsWith("静安雅苑"));
		assertTrue(rowTitle(list, 1).startsWith("静安雅苑"));

		// Position 1 is the first data row because the pull-to-refresh header sits at position 0;
		// that row is house 5.
		list.performItemClick(null, 1, 0);
		Intent detail = startedIntent(activity);
		assertEquals(HouseDetailActivity_.class.getName(), detail.getComponent().getClassName());
		assertEquals("5", detail.getStringExtra("id"));
	}

	@Test
	public void fullFilterScreenChoiceIsAppliedToTheList() {
		HouseActivity_ activity = openHouseTab();
		ListView list = list(activity);
		// The filter button starts ChooseActivity_, and the test builds that screen from the
		// intent it started.
		activity.findViewById(R.id.choose_button).performClick();
		Intent request = startedIntent(activity);
		assertEquals(ChooseActivity_.class.getName(), request.getComponent().getClassName());

		ChooseActivity_ choose = Robolectric.buildActivity(ChooseActivity_.class, request).setup().get();
		// The second row of choices stays hidden until a district is checked.
		assertEquals(View.GONE, choose.findViewById(R.id.rl_subway_lines).getVisibility());
		check(choose, R.id.rg_districts, "徐汇区");
		assertEquals(View.VISIBLE, choose.findViewById(R.id.rl_subway_lines).getVisibility());
		check(choose, R.id.rg_subway_lines, "徐家汇");
		check(choose, R.id.rg_prices, "200以上");
		check(choose, R.id.rg_subway_stations, "80-120");
		check(choose, R.id.rg_community, "二居");
		choose.findViewById(R.id.btn_confirm_choose).performClick();
		assertTrue(choose.isFinishing());
		// The confirm button finishes the screen with result code 11111, and the same code and
		// result intent are handed back to the house tab.
		assertEquals(11111, shadowOf(choose).getResultCode());

		shadowOf(activity).receiveResult(request, 11111, shadowOf(choose).getResultIntent());
		waitUntil(() -> rows(list) == 1);
		assertEquals("徐汇新城 两室两厅 近商场", rowTitle(list, 0));
	}

	@Test
	public void fullFilterScreenAsksForRegionsWhenNoneAreCached() {
		// An empty cached region list makes the full filter screen fetch the regions itself.
		new PrefsHelper("region", RuntimeEnvironment.getApplication()).putString("regionListString", "");
		// The request extra preselects region 3 and area 31; the other fields hold "none".
		String request = "{\"region\":\"3\",\"area\":\"31\",\"price\":\"none\",\"type\":\"none\",\"square\":\"none\"}";
		ChooseActivity_ choose = Robolectric.buildActivity(ChooseActivity_.class, new Intent().putExtra("request", request)).setup().get();
		RadioGroup regions = (RadioGroup) choose.findViewById(R.id.rg_districts);
		// Four buttons means 不限 plus the regions the server answers; each button is tagged with
		// its id, which is how the preselected ones are found.
		waitUntil(() -> regions.getChildCount() == 4);
		assertEquals("不限", ((RadioButton) regions.getChildAt(0)).getText().toString());
		assertTrue(((RadioButton) regions.findViewWithTag("3")).isChecked());
		RadioGroup streets = (RadioGroup) choose.findViewById(R.id.rg_subway_lines);
		assertTrue(((RadioButton) streets.findViewWithTag("31")).isChecked());
		// Checking another district replaces the second row with that district's areas; the third
		// button is then 外滩.
		check(choose, R.id.rg_districts, "黄浦区");
		assertEquals("外滩", ((RadioButton) streets.getChildAt(2)).getText().toString());
	}

	@Test
	public void unreadPushesLightTheMessageButton() {
		// USER has unread pushed houses, so the message button turns to its active icon once the
		// answer arrives.
		loginAs(USER);
		ActivityController<HouseActivity_> controller = Robolectric.buildActivity(HouseActivity_.class);
		HouseActivity_ activity = openHouseTab(controller);
		ImageView message = (ImageView) activity.findViewById(R.id.message_button);
		waitUntil(() -> shadowOf(message.getDrawable()).getCreatedFromResId() == R.drawable.ic_messageremind_active_hdpi);

		synchronized (server.store) {
			Store.User user = server.store.userByPhone(USER);
			// Marking every pushed house read and raising concernSeen leaves nothing unread on the
			// server side.
			user.pushed.replaceAll((k, v) -> "1");
			user.concernSeen = "9999";
		}
		// Pausing and resuming makes the tab ask again, and the icon goes back to normal.
		controller.pause().resume();
		waitUntil(() -> shadowOf(message.getDrawable()).getCreatedFromResId() == R.drawable.ic_message_normal_hdpi);

		message.performClick();
		assertEquals(MessageActivity_.class.getName(), startedIntent(activity).getComponent().getClassName());
	}

	@Test
	public void transferPricePageOpensTheHouseList() {
		// The page shows the prices it was built with. Its nav button finishes it and starts the
		// house tab, and the tab built from that intent loads the six seed houses.
		GhActivity_ gh = Robolectric.buildActivity(GhActivity_.class).setup().get();
		assertEquals("¥ 500/单", ((TextView) gh.findViewById(R.id.first_price)).getText().toString());
		assertEquals("¥ 3000/单", ((TextView) gh.findViewById(R.id.third_price)).getText().toString());
		gh.findViewById(R.id.gh_nav_btn).performClick();
		assertTrue(gh.isFinishing());
		Intent next = startedIntent(gh);
		assertEquals(HouseActivity_.class.getName(), next.getComponent().getClassName());

		HouseActivity_ houses = openHouseTab(Robolectric.buildActivity(HouseActivity_.class, next));
		assertEquals(6, rows(list(houses)));

		GhActivity_ again = Robolectric.buildActivity(GhActivity_.class).setup().get();
		// The back button only finishes the page.
		again.findViewById(R.id.back_layout).performClick();
		assertTrue(again.isFinishing());
	}

	// ---- keyword search screen ----

	/** The user taps into the keyword field (Robolectric keeps the activity's focused view in its shadow). */
	private static void tapInto(SearchActivity_ search) {
		View edit = search.findViewById(R.id.key_edt);
		edit.requestFocus();
		// requestFocus alone does not change what the activity shadow reports as focused, so the
		// focused view is also set there for code that reads getCurrentFocus.
		shadowOf(search).setCurrentFocus(edit);
	}

	private SearchActivity_ openSearch() {
		SearchActivity_ search = Robolectric.buildActivity(SearchActivity_.class).setup().get();
		ViewGroup tags = (ViewGroup) search.findViewById(R.id.f);
		// The hot keywords count as loaded once the tag container holds one child per hot word in
		// the store.
		waitUntil(() -> tags.getChildCount() == server.store.hotwords.size());
		return search;
	}

	@Test
	public void hotKeywordsShowAndTappingOneSearches() {
		SearchActivity_ search = openSearch();
		// The history area shows before any search and hides once results appear.
		assertEquals(View.VISIBLE, search.findViewById(R.id.history).getVisibility());
		ViewGroup tags = (ViewGroup) search.findViewById(R.id.f);
		assertEquals("外滩", ((TextView) tags.getChildAt(0)).getText().toString());

		tapInto(search);
		// A tap on a tag copies its word into the field and searches it.
		tags.getChildAt(0).performClick();
		ListView list = (ListView) search.findViewById(R.id.xListView);
		waitUntil(() -> rows(list) == 2);
		assertEquals("外滩", ((EditText) search.findViewById(R.id.key_edt)).getText().toString());
		assertEquals(View.GONE, search.findViewById(R.id.history).getVisibility());
		assertTrue(rowTitle(list, 0).startsWith("外滩花园"));
	}

	@Test
	public void keywordSearchPagesAndOpensAHouse() {
		// Eleven new houses contain 学区房, and the search finds 13 in all: a first page of 10, then
		// 3 more on load more.
		listHouses(11, "学区房 新盘");
		SearchActivity_ search = openSearch();
		ListView list = (ListView) search.findViewById(R.id.xListView);
		tapInto(search);
		search((EditText) search.findViewById(R.id.key_edt), "学区房");
		waitUntil(() -> rows(list) == 10);
		tapLoadMore(list);
		waitUntil(() -> rows(list) == 13);

		// Position 13 is the thirteenth data row after the header at 0. That is the last row, and
		// the oldest match comes last, so it is house 3.
		list.performItemClick(null, 13, 0);
		Intent detail = startedIntent(search);
		assertEquals(HouseDetailActivity_.class.getName(), detail.getComponent().getClassName());
		assertEquals("3", detail.getStringExtra("id"));
	}

	@Test
	public void nothingFoundShowsEmptyAndClearingShowsKeywordsAgain() {
		SearchActivity_ search = openSearch();
		EditText edit = (EditText) search.findViewById(R.id.key_edt);
		tapInto(search);
		search(edit, "火星");
		// A search with no match shows the empty message in the state view.
		waitUntil(() -> showsText(search.findViewById(R.id.stateView), "没有找到相关房源"));

		// Clearing the field, without a search action, brings the history back and empties the
		// list.
		edit.setText("");
		assertEquals(View.VISIBLE, search.findViewById(R.id.history).getVisibility());
		assertEquals(0, rows((ListView) search.findViewById(R.id.xListView)));
	}

	@Test
	public void failedSearchOffersRetry() {
		SearchActivity_ search = openSearch();
		EditText edit = (EditText) search.findViewById(R.id.key_edt);
		tapInto(search);
		// The original server address is kept so it can be restored. Port 1 on the local host
		// refuses the connection, so the search fails and the retry button appears.
		String url = System.getProperty("mmf.server");
		System.setProperty("mmf.server", "http://127.0.0.1:1");
		search(edit, "外滩");
		View retry = search.findViewById(R.id.retry_cb);
		waitUntil(retry::isShown);

		// With the address restored, the retry reruns the same search and the list shows its two
		// results.
		System.setProperty("mmf.server", url);
		retry.performClick();
		ListView list = (ListView) search.findViewById(R.id.xListView);
		waitUntil(() -> list.isShown() && rows(list) == 2);
	}

	@Test
	public void emptyKeywordIsRefused() {
		SearchActivity_ search = openSearch();
		// Load more before any search is refused with the empty-keyword toast.
		tapLoadMore((ListView) search.findViewById(R.id.xListView)); // before any search
		assertEquals("关键词不能为空", ShadowToast.getTextOfLatestToast());
		// The toast record is reset so the next assertion sees a new toast, not this one.
		ShadowToast.reset();
		tapInto(search);
		// A keyword of spaces only is refused like an empty one, and nothing is listed.
		search((EditText) search.findViewById(R.id.key_edt), "  ");
		assertEquals("关键词不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows((ListView) search.findViewById(R.id.xListView)));
	}

	// ---- the older list and search ----

	@Test
	public void olderListAppliesTheFilterScreen() {
		// The older list runs inside a bare FragmentActivity, so its filter button and the result
		// code 11111 are driven on that host activity.
		ListView list = olderList();
		FragmentActivity host = (FragmentActivity) list.getContext();
		waitUntil(() -> rows(list) == 6);

		host.findViewById(R.id.img_filter).performClick();
		Intent request = startedIntent(host);
		ChooseActivity_ choose = Robolectric.buildActivity(ChooseActivity_.class, request).setup().get();
		check(choose, R.id.rg_community, "三居");
		choose.findViewById(R.id.btn_confirm_choose).performClick();
		shadowOf(host).receiveResult(request, 11111, shadowOf(choose).getResultIntent());
		waitUntil(() -> rows(list) == 2);
		assertTrue(rowTitle(list, 0).contains("三室"));
		assertTrue(rowTitle(list, 1).contains("三室"));
	}

	@Test
	public void olderKeywordSearchListsHousesOrRecommends() {
		// The word arrives as the "word" extra; a match lists rows whose home_home text is the
		// community name.
		Intent found = new Intent(RuntimeEnvironment.getApplication(), FoundActivity_.class).putExtra("word", "外滩");
		FoundActivity_ activity = Robolectric.buildActivity(FoundActivity_.class, found).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.search_list);
		waitUntil(() -> rows(list) == 2);
		View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
		assertEquals("外滩花园", ((TextView) row.findViewById(R.id.home_home)).getText().toString());

		Intent none = new Intent(RuntimeEnvironment.getApplication(), FoundActivity_.class).putExtra("word", "火星");
		FoundActivity_ nothing = Robolectric.buildActivity(FoundActivity_.class, none).setup().get();
		// With no match, the search screen finishes itself and starts NoFoundActivity_ instead.
		waitUntil(nothing::isFinishing);
		Intent recommend = startedIntent(nothing);
		assertEquals(NoFoundActivity_.class.getName(), recommend.getComponent().getClassName());

		NoFoundActivity_ rec = Robolectric.buildActivity(NoFoundActivity_.class, recommend).setup().get();
		ListView recList = (ListView) rec.findViewById(R.id.rec_list);
		// The recommendation screen lists three houses, and a tap passes the house to the detail
		// screen as a non-empty "json" extra.
		assertEquals(3, recList.getAdapter().getCount());
		recList.performItemClick(null, 0, 0);
		Intent detail = startedIntent(rec);
		assertEquals(HouseDetailActivity_.class.getName(), detail.getComponent().getClassName());
		assertFalse(detail.getStringExtra("json").isEmpty());
	}

	// ---- error answers, list header and footer rows, no cached regions ----

	private ListView olderList() {
		// The frame gets R.id.frame in code so the fragment transaction has a container with that
		// id.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		FrameLayout frame = new FrameLayout(host);
		frame.setId(R.id.frame);
		host.setContentView(frame);
		host.getSupportFragmentManager().beginTransaction().add(R.id.frame, new BuyFragmentWithViews()).commit();
		// executePendingTransactions runs the commit now, so the fragment's list exists when it is
		// looked up below.
		host.getSupportFragmentManager().executePendingTransactions();
		return (ListView) host.findViewById(R.id.search_list);
	}

	@Test
	public void olderListAndSearchShowTheErrorTheServerAnswers() {
		// Both endpoints answer with error 10014, and each screen then shows its retry button.
		server.route("get_search_house_android", r -> mmfserver.StubServer.fail("10014"));
		server.route("search_house_android", r -> mmfserver.StubServer.fail("10014"));
		View retry = ((Activity) olderList().getContext()).findViewById(R.id.btn_retry);
		waitUntil(retry::isShown);

		Intent found = new Intent(RuntimeEnvironment.getApplication(), FoundActivity_.class).putExtra("word", "外滩");
		FoundActivity_ activity = Robolectric.buildActivity(FoundActivity_.class, found).setup().get();
		waitUntil(() -> activity.findViewById(R.id.btn_retry).isShown());
	}

	@Test
	public void olderListAndSearchIgnoreTapsOnHeaderAndFooter() {
		ListView list = olderList();
		waitUntil(() -> rows(list) == 6);
		// With six data rows, position 0 is the header and 7 the footer; neither tap starts an
		// activity.
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 7, 0);
		assertEquals(null, startedIntent((Activity) list.getContext()));

		Intent found = new Intent(RuntimeEnvironment.getApplication(), FoundActivity_.class).putExtra("word", "外滩");
		FoundActivity_ activity = Robolectric.buildActivity(FoundActivity_.class, found).setup().get();
		ListView rows = (ListView) activity.findViewById(R.id.search_list);
		waitUntil(() -> rows(rows) == 2);
		// With two rows, positions 0 and 3 are the header and footer of the search list.
		rows.performItemClick(null, 0, 0);
		rows.performItemClick(null, 3, 0);
		assertEquals(null, startedIntent(activity));
	}

	@Test
	public void houseTabOpensBeforeFiltersAreCached() {
		// Removing every cached filter list leaves the tab still listing all six houses, with an
		// empty region panel.
		RuntimeEnvironment.getApplication().getSharedPreferences("ChooseHouseData", 0).edit().remove("region").remove("area")
				.remove("shoujia").remove("huxing").remove("mianji").commit();
		HouseActivity_ activity = openHouseTab();
		assertEquals(6, rows(list(activity)));
		assertEquals(0, ((ListView) openFilterTab(activity, "区域").findViewById(R.id.region)).getCount());
	}

	@Test
	public void tappingAKeywordWithNothingFocusedSearches() {
		// The tag is tapped without tapInto, so no view is focused, and the search still runs.
		SearchActivity_ search = openSearch();
		((ViewGroup) search.findViewById(R.id.f)).getChildAt(0).performClick();
		ListView list = (ListView) search.findViewById(R.id.xListView);
		waitUntil(() -> rows(list) == 2);
	}

	// ---- house tab: a tap on the refreshing header, an error answer ----

	@Test
	public void houseTabIgnoresHeaderTapAndShowsServerError() {
		HouseActivity_ activity = openHouseTab();
		ListView list = list(activity);
		pullToRefresh(list);
		// The header is tapped while it shows the refresh, before the reload finishes; no activity
		// starts.
		list.performItemClick(list.getChildAt(0), 0, 0); // the header, shown while refreshing
		assertEquals(null, startedIntent(activity));
		waitUntil(() -> rows(list) == 6);

		// Only the tab's list endpoint is made to fail, so the next refresh shows the tab's error
		// retry view.
		server.route("get_search_house_android_new", r -> mmfserver.StubServer.fail("10014"));
		pullToRefresh(list);
		waitUntil(() -> activity.findViewById(R.id.error_retry).isShown());
	}
}
