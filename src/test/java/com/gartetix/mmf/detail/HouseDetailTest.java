/*
 * Exercises the house detail screen against the test server, plus the photo and map screens that
 * it starts. open builds the activity from an intent carrying the extras a list row sends and
 * keeps controller and detail for the test. It then polls until the title field is filled, the
 * sign that the detail answer was applied. Tests compare the views with the server store, check
 * the user's records (viewed, collects, called) after actions that need a login, and read the
 * intents the screen starts, sometimes building the started ImageShowActivity or BaiduMapActivity_
 * from them. nextStarted consumes one started intent per call, so tests call it once after open to
 * drop anything started while loading.
 */
package com.gartetix.mmf.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.gartetix.mmf.R;
import com.gartetix.mmf.ServerTestBase;
import com.gartetix.mmf.pojo.MapInfo;
import com.gartetix.mmf.ui.BaiduMapActivity_;
import com.gartetix.mmf.ui.HouseDetailActivity_;
import com.gartetix.mmf.ui.ImageShowActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import mmfserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** House detail, full-screen photos and the map. */
public class HouseDetailTest extends ServerTestBase {

	/**
	 * The same phone both logs in through loginAs and finds that user in the store through user().
	 */
	static final String PHONE = "13800138000";

	/**
	 * Kept so tests can pause, resume or recreate the screen; after recreate, detail must be read
	 * again from the controller because it is a new instance.
	 */
	ActivityController<HouseDetailActivity_> controller;
	HouseDetailActivity_ detail;

	/** Opens the detail of a house as a list row does (extras id and json) and waits for the page. */
	HouseDetailActivity_ open(String id) {
		// The json extra carries only the id, while the tests compare the page's fields with the
		// full house in the store.
		Intent intent = new Intent().putExtra("id", id).putExtra("json", "{\"id\":\"" + id + "\"}");
		controller = Robolectric.buildActivity(HouseDetailActivity_.class, intent).setup();
		detail = controller.get();
		// address_text shows the house title (loadsTheDetailPage asserts this), so text appearing
		// there means the detail answer has been applied.
		waitUntil(() -> text(R.id.address_text).length() > 0);
		return detail;
	}

	String text(int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	Store.User user() {
		return server.store.userByPhone(PHONE);
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call yields the next started
	 * activity or null.
	 */
	Intent nextStarted() {
		return shadowOf(detail).getNextStartedActivity();
	}

	@Test
	public void loadsTheDetailPage() {
		open("1");
		Store.House h = server.store.house("1");
		assertEquals(h.title, text(R.id.address_text));
		// Money gets the 万 suffix and area the 平米 suffix; for example, money "300" shows as
		// "300万".
		assertEquals(h.money + "万", text(R.id.size_text));
		assertEquals(h.square + "平米", text(R.id.date_text));
		// Logged out, the phone slot shows a login prompt; after login it shows the house's tel,
		// as recordsTheHouseAsViewedWhenLoggedIn checks.
		assertEquals("登录拨打房主电话", text(R.id.area_text));
		assertEquals(server.store.agent.name, text(R.id.room_text));
		ViewGroup tags = (ViewGroup) detail.findViewById(R.id.info_layout);
		// There is one child per comma-separated tag; for example, "a,b,c" gives 3. split drops
		// trailing empty parts, so "a,b," counts 2.
		assertEquals(h.tags.split(",").length, tags.getChildCount());
		assertEquals(h.pics.size(), ((ViewPager) detail.findViewById(R.id.view_pager)).getAdapter().getCount());
		assertTrue(((ViewGroup) detail.findViewById(R.id.bottom_layout)).getChildCount() > 0);
		assertTrue(((ViewGroup) detail.findViewById(R.id.content_layout)).getChildCount() > 0);
		assertTrue(((ListView) detail.findViewById(R.id.house_detail_list)).getAdapter().getCount() > 0);
		assertTrue(showsText(detail.getWindow().getDecorView(), "地铁2号线"));
	}

	@Test
	public void recordsTheHouseAsViewedWhenLoggedIn() {
		loginAs(PHONE);
		assertFalse(user().viewed.containsKey("3"));
		open("3");
		// The viewed record is written by a separate request after the page loads, so it is polled
		// for rather than asserted at once.
		waitUntil(() -> user().viewed.containsKey("3"));
		assertEquals(server.store.house("3").tel, text(R.id.area_text));
	}

	@Test
	public void addsAndRemovesTheFavourite() {
		loginAs(PHONE);
		open("3");
		assertEquals("收藏", text(R.id.collect_text));
		// Each click toggles the favourite through the server, and the label flips only when the
		// answer arrives, hence the waits.
		detail.findViewById(R.id.house_collect_icon).performClick();
		waitUntil(() -> "已收藏".equals(text(R.id.collect_text)));
		assertTrue(user().collects.containsKey("3"));
		detail.findViewById(R.id.house_collect_icon).performClick();
		waitUntil(() -> "收藏".equals(text(R.id.collect_text)));
		assertFalse(user().collects.containsKey("3"));
	}

	@Test
	public void favouriteAsksToLogInWhenLoggedOut() {
		open("3");
		detail.findViewById(R.id.house_collect_icon).performClick();
		// Asserted without waiting: when logged out, the click is refused locally and the label
		// keeps its old text.
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		assertEquals("收藏", text(R.id.collect_text));
	}

	@Test
	public void contactOwnerLogsTheCallThenDials() {
		loginAs(PHONE);
		open("5");
		nextStarted();
		detail.findViewById(R.id.cont).performClick();
		// The call is logged with the server before the dial intent is started, so the record and
		// then the intent are awaited in that order.
		waitUntil(() -> user().called.containsKey("5"));
		waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + server.store.house("5").tel, call.getDataString());
	}

	@Test
	public void callsTheAgent() {
		open("3");
		nextStarted();
		// Dialling the agent needs neither a login nor a request, so the intent is there right
		// after the click.
		detail.findViewById(R.id.phone_button).performClick();
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + server.store.agent.phone, call.getDataString());
	}

	@Test
	public void expandsAndCollapsesTheDescription() {
		open("3");
		TextView description = (TextView) detail.findViewById(R.id.description_text);
		// Collapsed, the description shows 4 lines; expanded, maxLines is Integer.MAX_VALUE.
		assertEquals(4, description.getMaxLines());
		detail.findViewById(R.id.more_button).performClick();
		assertEquals("收起", text(R.id.more_button));
		assertEquals(Integer.MAX_VALUE, description.getMaxLines());
		detail.findViewById(R.id.more_button).performClick();
		assertEquals("展开", text(R.id.more_button));
		assertEquals(4, description.getMaxLines());
	}

	@Test
	public void showsTheUnreadBadge() {
		loginAs(PHONE);
		open("3");
		ImageView icon = (ImageView) detail.findViewById(R.id.message_icon);
		// The badge is told apart by the drawable resource id it was created from; polling is
		// needed because the unread state comes from the server.
		waitUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_messageremind_active_hdpi);
		// Reading every pushed house clears the badge on the next resume.
		user().pushed.replaceAll((k, v) -> "1");
		user().concernSeen = "9999";
		// Pausing and resuming makes the screen ask again, now with every pushed house marked
		// read.
		controller.pause().resume();
		waitUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_message_normal_hdpi);
	}

	@Test
	public void opensASimilarHouse() {
		open("3");
		nextStarted();
		ListView list = (ListView) detail.findViewById(R.id.house_detail_list);
		// Position 0 is the first similar house itself, so performItemClick with a null view opens
		// it.
		String firstId = ((com.gartetix.mmf.pojo.SimpleHouse) list.getAdapter().getItem(0)).getId();
		list.performItemClick(null, 0, 0);
		Intent next = nextStarted();
		assertEquals(HouseDetailActivity_.class.getName(), next.getComponent().getClassName());
		assertEquals(firstId, next.getStringExtra("id"));
	}

	@Test
	public void showsThePhotosFullScreenAndSwipes() {
		open("1");
		nextStarted();
		ViewPager pager = (ViewPager) detail.findViewById(R.id.view_pager);
		// Pager pages are added only on layout, so the test waits for the first one.
		waitUntil(() -> pager.getChildCount() > 0);
		findImage(pager.getChildAt(0)).performClick();
		Intent show = nextStarted();
		assertEquals(ImageShowActivity.class.getName(), show.getComponent().getClassName());
		ArrayList<String> urls = show.getStringArrayListExtra("showdata");
		// House "1" has two pictures, so the full-screen counter starts at "1/2".
		assertEquals(2, urls.size());

		ImageShowActivity screen = Robolectric.buildActivity(ImageShowActivity.class, show).setup().get();
		assertTrue(showsText(screen.getWindow().getDecorView(), "1/2"));
		ViewPager photos = findPager(screen.getWindow().getDecorView());
		photos.setCurrentItem(1);
		waitUntil(() -> showsText(screen.getWindow().getDecorView(), "2/2"));
		photos.getChildAt(photos.getChildCount() - 1).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void loadsAPhotoGivenByAnHttpsAddress() {
		// Only the start of the load is checked: Universal Image Loader keys a view's load as the
		// URI followed by an underscore and the target size, so bytes need not arrive.
		String url = server.url().replace("http:", "https:") + "/img/h1a.png";
		ArrayList<String> urls = new ArrayList<>(List.of(url));
		Intent show = new Intent().putStringArrayListExtra("showdata", urls);
		ImageShowActivity screen = Robolectric.buildActivity(ImageShowActivity.class, show).setup().get();
		ImageView photo = (ImageView) findPager(screen.getWindow().getDecorView()).getChildAt(0);
		assertTrue(ImageLoader.getInstance().getLoadingUriForView(photo).startsWith(url + "_"));
	}

	/** The fragment's ImageView (the support library wraps a fragment's view in a frame). */
	static View findImage(View v) {
		// Descends through first children only; a view that is neither an ImageView nor a
		// ViewGroup on that path throws ClassCastException.
		return v instanceof ImageView ? v : findImage(((ViewGroup) v).getChildAt(0));
	}

	/**
	 * Depth-first search that returns the first ViewPager in child order, or null if there is
	 * none.
	 */
	static ViewPager findPager(View v) {
		if (v instanceof ViewPager) {
			return (ViewPager) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ViewPager p = findPager(((ViewGroup) v).getChildAt(i));
				if (p != null) {
					return p;
				}
			}
		}
		return null;
	}

	static List<Marker> markers(BaiduMap map) {
		// Bounds from (-90, -180) to (90, 180) cover the whole globe, so every marker on the map
		// is returned.
		return map.getMarkersInBounds(new LatLngBounds.Builder().include(new LatLng(-90, -180))
				.include(new LatLng(90, 180)).build());
	}

	static Object infoWindow(BaiduMap map) throws Exception {
		// Reads the info window through the map's non-public infoWindow method; the test expects
		// null when no window is shown.
		Method m = BaiduMap.class.getDeclaredMethod("infoWindow");
		m.setAccessible(true);
		return m.invoke(map);
	}

	static void tap(View view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// A DOWN and an UP at the same point 50 ms apart make a tap rather than a drag.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void mapShowsTheHouseAndNearbyPlaces() throws Exception {
		open("3");
		nextStarted();
		detail.findViewById(R.id.house_image).performClick();
		Intent intent = nextStarted();
		assertEquals(BaiduMapActivity_.class.getName(), intent.getComponent().getClassName());
		BaiduMapActivity_ map = Robolectric.buildActivity(BaiduMapActivity_.class, intent).setup().get();
		MapView mapView = (MapView) map.findViewById(R.id.bmapView);
		BaiduMap baiduMap = mapView.getMap();
		// At first only the house's own marker is present.
		assertEquals(1, markers(baiduMap).size());
		assertEquals(server.store.house("3").lat, baiduMap.getMapStatus().target.latitude, 1e-6);

		ViewGroup tabs = (ViewGroup) map.findViewById(R.id.tab_layout);
		tabs.getChildAt(1).performClick(); // 停车场: the two car parks within 1000 m
		// The house marker plus two car parks gives 3; switching tabs then gives 1 + 1 = 2, so a
		// tab's places replace the previous tab's places rather than adding to them.
		waitUntil(() -> markers(baiduMap).size() == 3);

		tabs.getChildAt(0).performClick(); // 小区: one within 1000 m
		waitUntil(() -> markers(baiduMap).size() == 2);
		Marker place = null;
		for (Marker m : markers(baiduMap)) {
			// The house marker carries no extra info; a place marker carries its MapInfo under
			// "info".
			if (m.getExtraInfo() != null) {
				place = m;
			}
		}
		assertEquals("黄浦花苑", ((MapInfo) place.getExtraInfo().get("info")).getName());

		android.graphics.Point p = baiduMap.getProjection().toScreenLocation(place.getPosition());
		// Tapping the marker's screen point opens its info window; the second tap, above the
		// point, closes it again.
		tap(mapView, p.x, p.y);
		assertNotNull(infoWindow(baiduMap));
		tap(mapView, p.x, p.y - 71);
		assertNull(infoWindow(baiduMap));
	}

	@Test
	public void photosStillOpenAfterTheScreenIsRebuilt() {
		open("1");
		nextStarted();
		controller.recreate();   // turned: the photo pages come back restored
		// recreate makes a new activity, so the old reference would point at a destroyed screen.
		detail = controller.get();
		ViewPager pager = (ViewPager) detail.findViewById(R.id.view_pager);
		waitUntil(() -> pager.getChildCount() > 0);
		findImage(pager.getChildAt(0)).performClick();
		// The restored pages must still start the photo screen with both picture addresses.
		assertEquals(2, nextStarted().getStringArrayListExtra("showdata").size());
	}
}
