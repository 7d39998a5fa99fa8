/*
 * Drives the sell screens under Robolectric against the test server from ServerTestBase. It covers
 * the three-step flow (SellOneActivity_, SellTwoActivity_, SellThreeActivity_) and the single form
 * SellActivity_, then reads the stored house back from server.store. Before each test,
 * cacheStartupLists fetches the region and tag lists from that server and writes them to prefs, so
 * the screens find them already cached. Static helpers click a view, idle the main looper, and
 * work the dialog that opens; deliverPhotos answers the image selector. Work that runs off the
 * main thread is awaited with waitUntil before anything is asserted.
 */
package com.gartetix.mmf.sellflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.ServerTestBase;
import com.gartetix.mmf.sell.SellTest;
import com.gartetix.mmf.ui.Protocol_;
import com.gartetix.mmf.ui.SellActivity_;
import com.gartetix.mmf.ui.sell.ChooseCommunity_;
import com.gartetix.mmf.ui.sell.SellOneActivity_;
import com.gartetix.mmf.ui.sell.SellThreeActivity_;
import com.gartetix.mmf.ui.sell.SellTwoActivity_;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.view.WheelView;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import mmfserver.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The three-step sell flow and the single-form sell screen. */
public class SellFlowTest extends ServerTestBase {

	/**
	 * One phone number serves as the login, the contact number, and the key under which the server
	 * keeps the SMS code in server.store.smsCodes.
	 */
	static final String OWNER = "13800138000";

	/**
	 * Holds the generated photo files; JUnit deletes the folder after each test, and one test
	 * empties it itself so that picked photos are gone before sending.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Fills prefs "region" and "uploadtag" as MainActivity's RegionCallback and GetUploadTagCallback do, from the server. */
	@Before
	public void cacheStartupLists() throws Exception {
		// The payload parses to a JSON object with "region" and "area" members; each member is
		// written back to prefs as JSON text via toString.
		String regions = payload("search_region_area_android");
		PrefsHelper region = new PrefsHelper("region", RuntimeEnvironment.getApplication());
		region.putString("regionListString", JsonParser.parseString(regions).getAsJsonObject().get("region").toString());
		region.putString("areaListString", JsonParser.parseString(regions).getAsJsonObject().get("area").toString());
		new PrefsHelper("uploadtag", RuntimeEnvironment.getApplication()).putString("tagListString",
				payload("get_house_tag_android"));
	}

	/**
	 * Fetches server.url() + "/apiv3/api_for_android/" + path and returns the body's "result"
	 * member through getAsString, so that member must be a JSON string whose text is itself JSON,
	 * as the regions parsing expects.
	 */
	private String payload(String path) throws Exception {
		// try-with-resources closes the stream even when parsing throws; the body is decoded as
		// UTF-8 so Chinese names come through intact.
		try (InputStream in = new URL(server.url() + "/apiv3/api_for_android/" + path).openStream()) {
			return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
					.get("result").getAsString();
		}
	}

	// ---- helpers ----

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	/**
	 * The click only posts the dialog, so the looper is idled before ShadowAlertDialog is asked
	 * for the latest one shown.
	 */
	static AlertDialog open(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/** Turns a wheel of the dialog to its row-th entry and lets go of it. */
	static void spin(AlertDialog d, int wheelId, int row) {
		WheelView wv = (WheelView) d.findViewById(wheelId);
		// The row height is read from the first row, and every row is taken to be that high, so
		// scrolling to row × height lands on the wanted row; for example, row 2 with rows 40 px
		// high scrolls to y = 80.
		int rowHeight = ((ViewGroup) wv.getChildAt(0)).getChildAt(0).getHeight();
		wv.scrollTo(0, row * rowHeight);
		long t = SystemClock.uptimeMillis();
		// A synthetic ACTION_UP mimics lifting the finger, so the wheel treats the scroll as a
		// finished gesture; idling 200 ms of looper time runs the delayed callbacks it posts.
		wv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/**
	 * Idling after the positive button lets the dialog's handler update the activity's views
	 * before the caller asserts on them.
	 */
	static void done(AlertDialog d) {
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens a single-wheel picker of step one, turns it to row and confirms. */
	static void pick(Activity a, int id, int row) {
		AlertDialog d = open(a, id);
		spin(d, R.id.wheel_view_single_wv, row);
		done(d);
	}

	/** Taps the item of a choice dialog, then 确定. */
	static void choose(Activity a, int id, int item) {
		AlertDialog d = open(a, id);
		// The click passes a null view, with the item serving as both position and row id.
		d.getListView().performItemClick(null, item, item);
		done(d);
	}

	/**
	 * Writes a 40×30 black RGB JPEG into the temporary folder and returns its absolute path, the
	 * form in which the selector's "select_result" list carries files.
	 */
	String photo(String name) throws Exception {
		File f = tmp.newFile(name + ".jpg");
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", f);
		return f.getAbsolutePath();
	}

	/** Hands the image selector's answer (two photos) back to the activity that opened it. */
	void deliverPhotos(ActivityController<? extends Activity> c) throws Exception {
		// Takes the launch the add-photo click made; the asserts pin it to
		// MultiImageSelectorActivity with at most 9 images.
		ShadowActivity.IntentForResult picker = shadowOf(c.get()).getNextStartedActivityForResult();
		assertEquals(MultiImageSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
		assertEquals(9, picker.intent.getIntExtra("max_select_count", 0));
		ArrayList<String> chosen = new ArrayList<String>();
		chosen.add(photo("living"));
		String kitchen = photo("kitchen");
		// over 1000 KB: the upload compresses it on a thread of its own
		Files.write(new File(kitchen).toPath(), new byte[1100000], StandardOpenOption.APPEND);
		chosen.add(kitchen);
		// Pausing before the result and resuming after it follows the lifecycle a real return from
		// another activity takes.
		c.pause();
		shadowOf(c.get()).receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra("select_result", chosen));
		c.resume();
	}

	/** Rooms 3室2厅1卫, floor 6 of 18, area and price: the rest of step one. */
	static void fillRoomsFloorsAreaPrice(SellOneActivity_ one) {
		AlertDialog rooms = open(one, R.id.sell_room_selector);
		// The wheels count from one, so rows 2, 1 and 0 give 3 rooms, 2 halls and 1 bathroom; the
		// floor wheels below, at rows 5 and 17, give floor 6 of 18.
		spin(rooms, R.id.wheel_view_wv1, 2);
		spin(rooms, R.id.wheel_view_wv2, 1);
		spin(rooms, R.id.wheel_view_wv3, 0);
		done(rooms);
		assertEquals("3室2厅1卫", text(one, R.id.sell_room_text));
		AlertDialog floors = open(one, R.id.sell_floor_input);
		spin(floors, R.id.wheel_view_wv1, 5);
		spin(floors, R.id.wheel_view_wv2, 17);
		done(floors);
		assertEquals("6层，共18层", text(one, R.id.sell_floor_text));
		type(one, R.id.sell_area_input, "89");
		type(one, R.id.sell_price_input, "320");
	}

	/**
	 * Pops the next started intent, checks its target, and builds that activity from the very same
	 * intent, so it receives the extras the app sent.
	 */
	static <T extends Activity> T next(Activity from, Class<T> to) {
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(to.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(to, started).setup().get();
	}

	/**
	 * Each child of the tag layout holds a CheckBox cb_check_box; the first one whose text equals
	 * name is returned.
	 */
	static CheckBox tag(Activity two, String name) {
		ViewGroup tags = (ViewGroup) two.findViewById(R.id.fl_sell_two_tag);
		for (int i = 0; i < tags.getChildCount(); i++) {
			CheckBox box = (CheckBox) tags.getChildAt(i).findViewById(R.id.cb_check_box);
			if (box.getText().toString().equals(name)) {
				return box;
			}
		}
		throw new AssertionError("no tag " + name);
	}

	/**
	 * The last house in the list is taken as the one just posted; this assumes the store appends
	 * new houses at the end.
	 */
	static Store.House newest(Store store) {
		return store.houses.get(store.houses.size() - 1);
	}

	// ---- the three steps ----

	@Test
	@Config(shadows = SellTest.SlowBitmap.class)
	public void sellsInThreeStepsThenAllStepsClose() throws Exception {
		loginAs(OWNER);
		// The count is taken first so that each successful post can be checked as adding exactly
		// one house.
		int before = server.store.houses.size();
		SellOneActivity_ one = Robolectric.buildActivity(SellOneActivity_.class, new Intent()).setup().get();

		// the community, found by name in the chooser: its district and street come with it
		one.findViewById(R.id.sell_region_selector).performClick();
		// The region click asks ChooseCommunity_ for a result; the chooser is built from that same
		// intent, and its result is handed back by hand below.
		ShadowActivity.IntentForResult asked = shadowOf(one).getNextStartedActivityForResult();
		ChooseCommunity_ chooser = Robolectric.buildActivity(ChooseCommunity_.class, asked.intent).setup().get();
		type(chooser, R.id.searchInput, "外滩");
		// The search answers asynchronously, so the test waits until a popup of matches is showing
		// before it taps the first one.
		waitUntil(() -> {
			PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			return p != null && p.isShowing();
		});
		((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.list)).performItemClick(null, 0, 0);
		// Passes the chooser's own result code and intent to step one, as the framework would on
		// return.
		shadowOf(one).receiveResult(asked.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
		assertEquals("外滩花园", text(one, R.id.sell_community_name));
		assertEquals(View.GONE, one.findViewById(R.id.sell_region_layout).getVisibility());

		fillRoomsFloorsAreaPrice(one);
		// Rows 0, 2 and 0 give 朝南, 高层 and 私产房, which reach the server as direction "1", type "3"
		// and chanquan "1".
		pick(one, R.id.sell_position_input, 0);
		pick(one, R.id.sell_room_select, 2);
		pick(one, R.id.sell_ownership_layout, 0);
		assertEquals("朝南", text(one, R.id.sell_position_text));
		assertEquals("高层", text(one, R.id.sell_house_text));
		assertEquals("私产房", text(one, R.id.sell_ownership_text));
		one.findViewById(R.id.sell_next).performClick();

		// step two: the tags the app cached, a description
		SellTwoActivity_ two = next(one, SellTwoActivity_.class);
		// Five tags come from the uploadtag list cached before the test.
		assertEquals(5, ((ViewGroup) two.findViewById(R.id.fl_sell_two_tag)).getChildCount());
		tag(two, "近地铁").setChecked(true);
		tag(two, "学区房").setChecked(true);
		type(two, R.id.et_sell_two, "南北通透，采光好");
		two.findViewById(R.id.btn_next).performClick();

		// step three: contact, SMS code, photos, agreement
		ActivityController<SellThreeActivity_> c3 = Robolectric.buildActivity(SellThreeActivity_.class,
				shadowOf(two).getNextStartedActivity()).setup();
		SellThreeActivity_ three = c3.get();
		type(three, R.id.sellthreename, "王先生");
		type(three, R.id.sellthreephone, OWNER);
		three.findViewById(R.id.sellverification).performClick();
		// The code request ends with this toast; only then does the server hold a code for OWNER
		// to type back.
		waitUntil(() -> "验证码已发送，请查收".equals(ShadowToast.getTextOfLatestToast()));
		type(three, R.id.sellthreeverification, server.store.smsCodes.get(OWNER));

		three.findViewById(R.id.sellthreeaddImg).performClick();
		deliverPhotos(c3);
		assertEquals(View.VISIBLE, three.findViewById(R.id.detail_gridview).getVisibility());
		// With two photos delivered, the grid's adapter reports three entries.
		assertEquals(3, ((GridView) three.findViewById(R.id.detail_gridview)).getAdapter().getCount());

		three.findViewById(R.id.isagreement).performClick();
		Intent agreement = shadowOf(three).getNextStartedActivity();
		assertEquals(Protocol_.class.getName(), agreement.getComponent().getClassName());
		// The agreement link opens Protocol_ with a url ending in "/house_agrement".
		assertTrue(agreement.getStringExtra("url").endsWith("/house_agrement"));
		((CheckBox) three.findViewById(R.id.sellthreecheckBox)).setChecked(true);
		three.findViewById(R.id.sellthreesend).performClick();

		// A successful send finishes all three steps, not just the last one.
		waitUntil(() -> three.isFinishing() && two.isFinishing() && one.isFinishing());
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
		assertEquals(before + 1, server.store.houses.size());
		Store.House h = newest(server.store);
		assertEquals("301", h.community_id);
		// Joining rooms, halls and bathrooms into one string checks the 3-2-1 choice in a single
		// assert.
		assertEquals("3-2-1", h.chamber_num + "-" + h.hall_num + "-" + h.toilet_num);
		assertEquals("6/18", h.floor + "/" + h.total_floor);
		assertEquals("89", h.square);
		assertEquals("320", h.money);
		assertEquals("1", h.direction);
		assertEquals("3", h.type);
		assertEquals("1", h.chanquan);
		assertEquals("近地铁,学区房", h.tags);
		assertEquals("南北通透，采光好", h.content);
		assertEquals("王先生", h.owner_name);
		// The house is filed under the uid of the user who logged in.
		assertEquals(server.store.userByPhone(OWNER).uid, h.uid);
		assertEquals(2, h.pics.size());
		assertTrue(SellTest.photosWhole(server.store, h));
	}

	@Test
	public void newCommunityTakesDistrictAndStreetAndStepTwoKeepsItsDraft() {
		loginAs(OWNER);
		SellOneActivity_ one = Robolectric.buildActivity(SellOneActivity_.class, new Intent()).setup().get();
		// a name the chooser did not know comes back as typed (8988): district and street are asked for
		one.findViewById(R.id.sell_region_selector).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(one).getNextStartedActivityForResult();
		// Result code 8988 with dbcontain "0" is the chooser's answer for an unknown name, so step
		// one shows the district and street pickers.
		shadowOf(one).receiveResult(asked.intent, 8988,
				new Intent().putExtra("json", "{\"mingcheng\":\"滨江一号\",\"dbcontain\":\"0\"}"));
		assertEquals(View.VISIBLE, one.findViewById(R.id.sell_region_layout).getVisibility());
		// Picking a street before any district is refused with a toast.
		one.findViewById(R.id.sell_street_layout).performClick();
		assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
		// Row 1 of each picker gives 静安区 and 静安寺, which reach step two as rid "2" and aid "22".
		pick(one, R.id.sell_region_layout, 1);
		pick(one, R.id.sell_street_layout, 1);
		assertEquals("静安区", text(one, R.id.sell_region_text));
		assertEquals("静安寺", text(one, R.id.sell_street_text));
		fillRoomsFloorsAreaPrice(one);
		one.findViewById(R.id.sell_next).performClick();

		SellTwoActivity_ two = next(one, SellTwoActivity_.class);
		assertEquals("2", two.getIntent().getStringExtra("rid"));
		assertEquals("22", two.getIntent().getStringExtra("aid"));
		tag(two, "满五唯一").setChecked(true);
		type(two, R.id.et_sell_two, "临江，视野开阔");
		// Going back finishes step two; opening it again from step one must bring back the tag and
		// text entered.
		two.findViewById(R.id.mm_button_back).performClick();
		assertTrue(two.isFinishing());

		// going on again, step two shows the draft
		one.findViewById(R.id.sell_next).performClick();
		SellTwoActivity_ again = next(one, SellTwoActivity_.class);
		assertTrue(tag(again, "满五唯一").isChecked());
		assertEquals("临江，视野开阔", text(again, R.id.et_sell_two));
	}

	// ---- the single form ----

	@Test
	@Config(shadows = SellTest.SlowBitmap.class)
	public void sellsOnTheSingleForm() throws Exception {
		loginAs(OWNER);
		// Clearing the tag cache makes the single form fetch tags itself; the wait for five tags
		// and the prefs check show that it refills the cache.
		new PrefsHelper("uploadtag", RuntimeEnvironment.getApplication()).putString("tagListString", "");
		int before = server.store.houses.size();
		ActivityController<SellActivity_> c = Robolectric.buildActivity(SellActivity_.class, new Intent()).setup();
		SellActivity_ a = c.get();
		ViewGroup tags = (ViewGroup) a.findViewById(R.id.sell_tag_layout);
		waitUntil(() -> tags.getChildCount() == 5);
		assertTrue(new PrefsHelper("uploadtag", a).getStringWithDefault("tagListString", "").contains("近地铁"));

		type(a, R.id.sell_community_edit, "外滩花园");
		type(a, R.id.sell_area_edit, "89");
		type(a, R.id.sell_price_edit, "320");
		// Items 0, 1 and 0 give 黄浦区, 外滩 and 朝南.
		choose(a, R.id.sell_region_value, 0);
		choose(a, R.id.sell_street_value, 1);
		choose(a, R.id.sell_room_type_text, 0);
		assertEquals("黄浦区", text(a, R.id.sell_region_value));
		assertEquals("外滩", text(a, R.id.sell_street_value));
		assertEquals("朝南", text(a, R.id.sell_room_type_text));
		// Despite their names, these two fields carry floor 6 and total floors 18, as the stored
		// "6/18" shows.
		type(a, R.id.sell_rent_edit, "6");
		type(a, R.id.sell_street_edit, "18");
		// The add-room button puts a second entry into the room container.
		a.findViewById(R.id.sell_add_room_button).performClick();
		assertEquals(2, ((ViewGroup) a.findViewById(R.id.sell_room_container)).getChildCount());
		// Checks only 近地铁 and unchecks every other tag, so the stored tags are exactly that one.
		for (int i = 0; i < tags.getChildCount(); i++) {
			CheckBox box = (CheckBox) tags.getChildAt(i).findViewById(R.id.publish_tag_checkbox);
			box.setChecked("近地铁".equals(box.getText().toString()));
		}
		type(a, R.id.sell_deposit_edit, "业主自住，随时看房");
		type(a, R.id.sell_name_edit, "王先生");
		type(a, R.id.sell_contact_edit, OWNER);

		a.findViewById(R.id.sell_image_container).performClick();
		deliverPhotos(c);
		// Here the grid shows exactly the two photos.
		assertEquals(2, ((GridView) a.findViewById(R.id.sell_image_grid)).getAdapter().getCount());

		a.findViewById(R.id.sell_extra_view).performClick();
		assertEquals(Protocol_.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		((CheckBox) a.findViewById(R.id.sell_agreement)).setChecked(true);
		a.findViewById(R.id.sell_submit_button).performClick();

		waitUntil(a::isFinishing);
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
		assertEquals(before + 1, server.store.houses.size());
		Store.House h = newest(server.store);
		assertEquals("301", h.community_id);
		assertEquals("89", h.square);
		assertEquals("320", h.money);
		assertEquals("6/18", h.floor + "/" + h.total_floor);
		assertEquals("1", h.direction);
		assertEquals("近地铁", h.tags);
		assertEquals("业主自住，随时看房", h.content);
		assertEquals("王先生", h.owner_name);
		assertEquals(OWNER, h.tel);
		assertEquals(2, h.pics.size());
		assertTrue(SellTest.photosWhole(server.store, h));
	}

	// ---- mistakes ----

	@Test
	public void refusesAFormWithoutCommunity() {
		loginAs(OWNER);
		int before = server.store.houses.size();
		SellOneActivity_ one = Robolectric.buildActivity(SellOneActivity_.class, new Intent()).setup().get();
		one.findViewById(R.id.sell_next).performClick();
		// The toast text ends with a space, and no next step is started.
		assertEquals("请选择小区 ", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(one).getNextStartedActivity());

		SellActivity_ a = Robolectric.buildActivity(SellActivity_.class, new Intent()).setup().get();
		done(open(a, R.id.sell_region_value)); // the district dialog confirmed without a choice
		assertEquals("请选择", text(a, R.id.sell_region_value));
		((CheckBox) a.findViewById(R.id.sell_agreement)).setChecked(true);
		a.findViewById(R.id.sell_submit_button).performClick();
		assertEquals("请填写小区名称", ShadowToast.getTextOfLatestToast());
		// Neither form reached the server, so the house count is unchanged.
		assertEquals(before, server.store.houses.size());
	}

	@Test
	public void stepsOpenWithNothingCachedAndLeaveNoReceiverWhenClosed() {
		loginAs(OWNER);
		// Blanking both region lists and the tag list makes every step open with nothing cached.
		new PrefsHelper("region", RuntimeEnvironment.getApplication()).putString("regionListString", "");
		new PrefsHelper("region", RuntimeEnvironment.getApplication()).putString("areaListString", "");
		new PrefsHelper("uploadtag", RuntimeEnvironment.getApplication()).putString("tagListString", "");
		ActivityController<SellOneActivity_> c1 = Robolectric.buildActivity(SellOneActivity_.class, new Intent()).setup();
		// Confirming the empty district dialog keeps the placeholder 选择区域.
		done(open(c1.get(), R.id.sell_region_layout)); // no district to take
		assertEquals("选择区域", text(c1.get(), R.id.sell_region_text));
		ActivityController<SellTwoActivity_> c2 = Robolectric.buildActivity(SellTwoActivity_.class, new Intent()).setup();
		// With no cached tags, step two shows no tag boxes.
		assertEquals(0, ((ViewGroup) c2.get().findViewById(R.id.fl_sell_two_tag)).getChildCount());
		ActivityController<SellThreeActivity_> c3 = Robolectric.buildActivity(SellThreeActivity_.class, new Intent()).setup();
		Robolectric.buildActivity(SellActivity_.class, new Intent()).setup();

		c3.get().findViewById(R.id.listHeaderBack).performClick();
		assertTrue(c3.get().isFinishing());
		// Each step is taken through pause, stop and destroy, last opened first; afterwards no
		// receiver may be left for "android.action.uploadfinish".
		for (ActivityController<?> c : new ActivityController<?>[] { c3, c2, c1 }) {
			c.pause().stop().destroy();
		}
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("android.action.uploadfinish")));
	}

	@Test
	public void stepThreeTakesAnEmptyAnswerToTheCodeRequestAndPhotosGoneMissing() throws Exception {
		loginAs(OWNER);
		// The code request is answered with an empty body.
		server.route("ask_user_sign_android_for_house", r -> "");
		ActivityController<SellThreeActivity_> c3 = Robolectric.buildActivity(SellThreeActivity_.class, new Intent()).setup();
		SellThreeActivity_ three = c3.get();
		type(three, R.id.sellthreename, "王先生");
		type(three, R.id.sellthreephone, OWNER);
		String button = text(three, R.id.sellverification);
		three.findViewById(R.id.sellverification).performClick();
		// The test waits for the loading dialog to close; the button keeps its text, so no
		// countdown was started.
		waitUntil(() -> !three.loadingDialog.isShowing());
		assertEquals(button, text(three, R.id.sellverification));

		// the photos picked are deleted from the phone before sending
		three.findViewById(R.id.sellthreeaddImg).performClick();
		deliverPhotos(c3);
		// Every file in the temporary folder is deleted, so the picked photos no longer exist when
		// sending.
		for (File f : tmp.getRoot().listFiles()) {
			assertTrue(f.delete());
		}
		// "0000" is not the code the server issued, so sending ends with 验证码不正确.
		type(three, R.id.sellthreeverification, "0000");
		((CheckBox) three.findViewById(R.id.sellthreecheckBox)).setChecked(true);
		three.findViewById(R.id.sellthreesend).performClick();
		waitUntil(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
	}
}
