/*
 * Drives the custom house request screens against the test server. setUp stores the region and
 * street lists in prefs for the screen's dialogs. The tests then pick values through list dialogs
 * and wheel dialogs, submit, and check what reached the customs list of user "1001" in the server
 * store. The helpers assume a fixed order of steps: open a dialog, pick a row (clickOnItem or a
 * wheel spin), then commit with the positive button through done or drop it with the negative
 * button through cancel.
 */
package com.gartetix.mmf.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.ServerTestBase;
import com.gartetix.mmf.ui.CustomActivity_;
import com.gartetix.mmf.ui.MyCustomActivity_;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.view.WheelView;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Custom house requests: submit one, list and delete mine. */
public class CustomTest extends ServerTestBase {

	/**
	 * Requests held for user "1001" in the server store, read after each submit or delete to see
	 * what the server received.
	 */
	List<mmfserver.Store.Custom> customs;

	@Before
	public void setUp() {
		// JUnit runs the superclass @Before (startServer) before this one, so server is already
		// set here.
		customs = server.store.user("1001").customs;
		// What the app keeps after start: regions and streets (RegionCallback).
		PrefsHelper region = new PrefsHelper("region", RuntimeEnvironment.getApplication());
		// Both lists are stored as Gson JSON; a region at index 0 and a street at index 1 become
		// the ids "1" and "12" that submitCustomRequest expects.
		region.putString("regionListString", new Gson().toJson(server.store.regions));
		region.putString("areaListString", new Gson().toJson(server.store.areas));
	}

	/**
	 * Idling the main looper after the click lets the dialog be shown before it is fetched; if no
	 * dialog was shown, this returns null and the caller fails on first use.
	 */
	static AlertDialog open(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static void choose(Activity a, int id, int item) {
		AlertDialog d = open(a, id);
		// Selecting a row alone is not the choice:
		// submitsWhatTheLabelsShowAfterCancelsAndUnmovedWheels expects a selection followed by the
		// negative button to leave the earlier choice in place.
		shadowOf(d).clickOnItem(item);
		done(d);
	}

	static void done(AlertDialog d) {
		// The idle runs the work the button posts, so labels are updated before the caller asserts
		// on them.
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Turns a wheel to its row-th entry and lets go of it. */
	static void spin(AlertDialog d, int wheelId, int row) {
		WheelView wv = (WheelView) d.findViewById(wheelId);
		// The row height is measured from the wheel's first row view; for example, row 2 with 40
		// px rows scrolls to 80. If layout has not run yet and the height is 0, every spin stays
		// on row 0.
		int rowHeight = ((ViewGroup) wv.getChildAt(0)).getChildAt(0).getHeight();
		wv.scrollTo(0, row * rowHeight);
		long t = SystemClock.uptimeMillis();
		// The 200 ms idle gives the released wheel time to finish any posted settling before the
		// next wheel is turned.
		wv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/** Picks a row of a list dialog, then cancels it. */
	static void cancel(Activity a, int id, int item) {
		AlertDialog d = open(a, id);
		shadowOf(d).clickOnItem(item);
		// Unlike done, this does not idle the looper, so anything the negative button posts runs
		// at the caller's next idle.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void submitCustomRequest() {
		loginAs("13800138000");
		CustomActivity_ c = Robolectric.buildActivity(CustomActivity_.class).setup().get();
		assertEquals("chen_wx", text(c, R.id.weixin));
		choose(c, R.id.regionView, 0);
		choose(c, R.id.streetView, 1);
		assertEquals("黄浦区", text(c, R.id.regionView));
		assertEquals("外滩", text(c, R.id.streetView));
		AlertDialog layout = open(c, R.id.layout);
		// Wheel rows map to counts one higher: rows 2, 1 and 0 give 3, 2 and 1, hence 3室2厅1卫. The
		// same mapping gives floors 3 to 10 from rows 2 and 9 below.
		spin(layout, R.id.wheel_view_wv1, 2);
		spin(layout, R.id.wheel_view_wv2, 1);
		spin(layout, R.id.wheel_view_wv3, 0);
		done(layout);
		assertEquals("3室2厅1卫", text(c, R.id.layout));
		AlertDialog floors = open(c, R.id.floorView);
		spin(floors, R.id.wheel_view_wv1, 2);
		spin(floors, R.id.wheel_view_wv2, 9);
		done(floors);
		assertEquals("层数3层-至10层", text(c, R.id.floorView));
		((EditText) c.findViewById(R.id.minpriceInput)).setText("300");
		((EditText) c.findViewById(R.id.maxpriceInput)).setText("500");
		c.findViewById(R.id.submit).performClick();

		// Submitting is asynchronous; the screen finishes only once the server's answer is
		// handled, so the looper is idled until then.
		waitUntil(c::isFinishing);
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, customs.size());
		mmfserver.Store.Custom sent = customs.get(0);
		assertEquals("1", sent.region_id);
		assertEquals("12", sent.area_id);
		assertEquals("chen_wx", sent.weixin);
		assertEquals("300-500", sent.min_price + "-" + sent.max_price);
		assertEquals("3室2厅1卫", sent.chamber_num + "室" + sent.hall_num + "厅" + sent.toilet_num + "卫");
		assertEquals("3-10", sent.min_floor + "-" + sent.max_floor);
	}

	@Test
	public void submitsWhatTheLabelsShowAfterCancelsAndUnmovedWheels() {
		loginAs("13800138000");
		CustomActivity_ c = Robolectric.buildActivity(CustomActivity_.class).setup().get();
		choose(c, R.id.regionView, 0);
		choose(c, R.id.streetView, 1);
		cancel(c, R.id.regionView, 1);
		cancel(c, R.id.streetView, 0);
		done(open(c, R.id.layout));
		assertEquals("1室1厅1卫", text(c, R.id.layout));
		done(open(c, R.id.floorView));
		assertEquals("层数1层-至1层", text(c, R.id.floorView));
		((EditText) c.findViewById(R.id.minpriceInput)).setText("300");
		((EditText) c.findViewById(R.id.maxpriceInput)).setText("500");
		c.findViewById(R.id.submit).performClick();

		waitUntil(c::isFinishing);
		mmfserver.Store.Custom sent = customs.get(0);
		assertEquals("1-12", sent.region_id + "-" + sent.area_id);
		assertEquals("1室1厅1卫", sent.chamber_num + "室" + sent.hall_num + "厅" + sent.toilet_num + "卫");
		assertEquals("1-1", sent.min_floor + "-" + sent.max_floor);
	}

	@Test
	public void missingRegionIsRefused() {
		loginAs("13800138000");
		CustomActivity_ c = Robolectric.buildActivity(CustomActivity_.class).setup().get();
		((EditText) c.findViewById(R.id.minpriceInput)).setText("300");
		// No wait is needed: the missing region is caught on click, before any request, so nothing
		// reaches customs.
		c.findViewById(R.id.submit).performClick();
		assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
		assertTrue(customs.isEmpty());
	}

	@Test
	public void requestNeedsLogin() {
		// Without loginAs the screen finishes during setup and shows the login toast.
		CustomActivity_ c = Robolectric.buildActivity(CustomActivity_.class).setup().get();
		assertTrue(c.isFinishing());
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void listAndDeleteMyRequests() {
		loginAs("13800138000");
		// The request is seeded straight into the store; its region "2" and area "22" are shown in
		// the row as names resolved from the stored lists.
		mmfserver.Store.Custom mine = new mmfserver.Store.Custom();
		mine.id = "7";
		mine.region_id = "2";
		mine.area_id = "22";
		mine.weixin = "chen_wx";
		mine.min_price = "200";
		mine.max_price = "400";
		mine.chamber_num = "2";
		mine.hall_num = "1";
		mine.toilet_num = "1";
		mine.min_floor = "3";
		mine.max_floor = "12";
		customs.add(mine);

		MyCustomActivity_ my = Robolectric.buildActivity(MyCustomActivity_.class).setup().get();
		ListView list = (ListView) my.findViewById(R.id.listView);
		// The adapter counts two entries besides the requests, so one request gives 3 with the
		// request at position 1, and the empty list gives 2.
		waitUntil(() -> list.getAdapter().getCount() == 3);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("chen_wx", ((TextView) row.findViewById(R.id.weixinText)).getText().toString());
		assertEquals("静安区-静安寺周边    200-400万    2室1厅1卫    3-12层",
				((TextView) row.findViewById(R.id.infoText)).getText().toString());

		// The long-click listener is called directly with position 1, the seeded request.
		list.getOnItemLongClickListener().onItemLongClick(list, row, 1, 1);
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("确定删除本条定制房源？", shadowOf(confirm).getMessage().toString());
		done(confirm);
		waitUntil(customs::isEmpty);
		// After the delete, the list view is hidden (GONE) once the toast appears, which is why
		// both conditions are polled together.
		waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())
				&& my.findViewById(R.id.listView).getVisibility() == View.GONE);
		assertEquals(2, list.getAdapter().getCount());

		my.findViewById(R.id.back).performClick();
		assertTrue(my.isFinishing());
	}
}
