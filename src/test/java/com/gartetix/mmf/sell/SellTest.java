/*
 * Robolectric tests sell a house in two steps against the stub server. They choose a community by
 * search, typed name or recent list; fill step one through choice dialogs, text fields and photos
 * from the image selector; then send an SMS code and upload in step two. They also list a user's
 * uploaded houses by state. Results pass between activities by hand: the test takes the intent an
 * activity started for a result, builds the next activity from it, and feeds the result code and
 * intent back with receiveResult. Photos are real JPEG files in a temporary folder, and uploads
 * are checked in server.store.
 */
package com.gartetix.mmf.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.ServerTestBase;
import com.gartetix.mmf.pojo.SearchCommunity;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.ui.HouseDetailActivity_;
import com.gartetix.mmf.ui.HouseUploadedActivity_;
import com.gartetix.mmf.ui.ImageShowActivity;
import com.gartetix.mmf.ui.sell.ChooseCommunity_;
import com.gartetix.mmf.ui.sell.UploadHouseOneActivity_;
import com.gartetix.mmf.ui.sell.UploadHouseTwoActivity_;
import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import mmfserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowToast;

/** Selling a house in two steps, choosing its community, and my uploaded houses. */
public class SellTest extends ServerTestBase {

	/**
	 * Uploads made as OWNER are stored with uid 1001 and need an SMS code. Uploads made as AGENT
	 * get uid 1002, with the code row hidden.
	 */
	static final String OWNER = "13800138000";
	static final String AGENT = "13900000000";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Set by fillStepOne and kept so the test can pause and resume step one around the picker's
	 * result; null before that.
	 */
	ActivityController<UploadHouseOneActivity_> stepOne;

	// ---- helpers ----

	/** Taps the item of the latest choice dialog, then its 确定 button. */
	static void choose(int item) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The item's position doubles as its id. The main looper is then idled so work posted by
		// the confirm, such as the next dialog in a chain, runs before the caller goes on.
		d.getListView().performItemClick(null, item, item);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	/** A small JPEG on the "device", as the image selector lists them. */
	String photo(String name) throws Exception {
		// The file is a 40 by 30 RGB JPEG written with ImageIO. The temporary folder removes it
		// after the test.
		File f = tmp.newFile(name + ".jpg");
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", f);
		return f.getAbsolutePath();
	}

	/** A photo over 1000 KB, which the upload compresses on a thread of its own. */
	String largePhoto(String name) throws Exception {
		String path = photo(name);
		// Appending 1,100,000 zero bytes puts the file over 1000 KB whether a KB is 1000 or 1024
		// bytes (1,024,000 is the larger limit).
		Files.write(new File(path).toPath(), new byte[1100000], StandardOpenOption.APPEND);
		return path;
	}

	/** Bitmap compression that takes longer than a second, as that of a large photo does on a phone. */
	@Implements(Bitmap.class)
	public static class SlowBitmap extends ShadowLegacyBitmap {
		@Implementation
		@Override
		protected boolean compress(Bitmap.CompressFormat format, int quality, OutputStream stream) {
			try {
				Thread.sleep(1500);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			return super.compress(format, quality, stream);
		}
	}

	/** True when every photo of the house arrived with its content. */
	public static boolean photosWhole(Store store, Store.House h) {
		// Each picture is stored as "/img/" plus a key; the prefix is cut off to look up the
		// uploaded bytes, so "/img/k1" reads images entry "k1". A house with no pictures passes.
		for (String pic : h.pics) {
			if (store.images.get(pic.substring("/img/".length())).length == 0) {
				return false;
			}
		}
		return true;
	}

	/** Opens the community chooser from step one, as the user taps 小区. */
	ChooseCommunity_ openChooser(UploadHouseOneActivity_ one) {
		// Step one must start the chooser for a result with request code 1.
		one.findViewById(R.id.et_uploadhouse_one_choose_community).performClick();
		ShadowActivity.IntentForResult started = shadowOf(one).getNextStartedActivityForResult();
		assertEquals(ChooseCommunity_.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(1, started.requestCode);
		return Robolectric.buildActivity(ChooseCommunity_.class, started.intent).setup().get();
	}

	/** Hands the chooser's result back to step one. */
	static void returnTo(UploadHouseOneActivity_ one, ChooseCommunity_ chooser) {
		assertTrue(chooser.isFinishing());
		// Robolectric matches the request by the filter fields of the intent, ignoring extras, so
		// a plain intent naming ChooseCommunity_ finds the request code 1 started earlier.
		shadowOf(one).receiveResult(new Intent(one, ChooseCommunity_.class), shadowOf(chooser).getResultCode(),
				shadowOf(chooser).getResultIntent());
	}

	/** Types a keyword and waits for the popup of names found. */
	ListView searchPopup(ChooseCommunity_ chooser, String keyword) {
		// Typing alone starts the search. The wait ends once the newest popup is showing, and its
		// list holds the names found.
		type(chooser, R.id.searchInput, keyword);
		waitUntil(() -> {
			PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			return p != null && p.isShowing();
		});
		return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
	}

	/** Step one filled in as a user does: community 外滩花园 found by search, 3室2厅1卫, 朝南, two photos. */
	UploadHouseOneActivity_ fillStepOne() throws Exception {
		stepOne = Robolectric.buildActivity(UploadHouseOneActivity_.class, new Intent()).setup();
		UploadHouseOneActivity_ one = stepOne.get();
		ChooseCommunity_ chooser = openChooser(one);
		// The first name found for 外滩 is 外滩花园, which is sent back to step one.
		searchPopup(chooser, "外滩").performItemClick(null, 0, 0);
		returnTo(one, chooser);

		// The room field opens three dialogs one after another, and item n means n + 1. Items 2, 1
		// and 0 give 3室2厅1卫, and shiCurrent later carries 2.
		one.findViewById(R.id.et_uploadhouse_one_shigezi_one).performClick();
		choose(2);
		choose(1);
		choose(0);
		one.findViewById(R.id.et_uploadhouse_one_shigezi_two).performClick();
		// Item 0 of the facing dialog is 朝南, which step two receives as chaoxiang 0.
		choose(0);
		// Step one keeps two decimals by cutting the rest: 89.456 becomes 89.45, where rounding
		// would give 89.46.
		type(one, R.id.et_uploadhouse_one_mianji, "89.456");
		type(one, R.id.et_uploadhouse_one_louceng, "6");
		type(one, R.id.et_uploadhouse_one_zonglouceng, "18");
		type(one, R.id.et_sell_two, "南北通透，精装修");

		one.findViewById(R.id.btn_upload_house_one_add_image).performClick();
		ShadowActivity.IntentForResult picker = shadowOf(one).getNextStartedActivityForResult();
		assertEquals(MultiImageSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
		// The selector is started with a limit of nine photos.
		assertEquals(9, picker.intent.getIntExtra("max_select_count", 0));
		ArrayList<String> chosen = new ArrayList<String>();
		chosen.add(photo("living"));
		chosen.add(largePhoto("kitchen"));
		// Step one is paused before the picker result and resumed after, as when the picker
		// activity covers it.
		stepOne.pause();
		shadowOf(one).receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra("select_result", chosen));
		stepOne.resume();
		return one;
	}

	/** Taps 下一步 on step one and opens step two with the intent it started. */
	UploadHouseTwoActivity_ nextToStepTwo(UploadHouseOneActivity_ one) {
		// 下一步 starts step two for a result, which lets step one later receive step two's result.
		one.findViewById(R.id.btn_uploadhouse_next).performClick();
		ShadowActivity.IntentForResult next = shadowOf(one).getNextStartedActivityForResult();
		assertEquals(UploadHouseTwoActivity_.class.getName(), next.intent.getComponent().getClassName());
		return Robolectric.buildActivity(UploadHouseTwoActivity_.class, next.intent).setup().get();
	}

	// ---- choosing the community ----

	@Test
	public void choosesACommunityFoundByNameThenFromTheRecentList() {
		loginAs(OWNER);
		UploadHouseOneActivity_ one = Robolectric.buildActivity(UploadHouseOneActivity_.class, new Intent()).setup().get();
		ChooseCommunity_ chooser = openChooser(one);
		// The popup for 外 is kept to compare with the one the longer name opens.
		searchPopup(chooser, "外");
		PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		type(chooser, R.id.searchInput, "外滩");
		// The wait ends once a popup newer than the first has been created.
		waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != first);
		assertFalse(first.isShowing()); // the popup of the shorter name gives way
		ListView found = searchPopup(chooser, "外滩");
		assertEquals(1, found.getAdapter().getCount());
		assertEquals("外滩花园", ((SearchCommunity) found.getAdapter().getItem(0)).getMingcheng());
		found.performItemClick(null, 0, 0);
		// A community picked from the search popup ends the chooser with result code 8989.
		assertEquals(8989, shadowOf(chooser).getResultCode());
		returnTo(one, chooser);
		assertEquals("外滩花园", text(one, R.id.tv_uploadhouse_one_community));

		// the next time, the community is offered among the recent ones
		ChooseCommunity_ again = openChooser(one);
		// Once picked, the community shows in the chooser's recent list, and picking it there
		// returns the same community, id 301, as JSON in the "json" extra.
		ListView recent = (ListView) again.findViewById(R.id.listView);
		assertEquals(1, recent.getAdapter().getCount());
		assertEquals("外滩花园", ((SearchCommunity) recent.getAdapter().getItem(0)).getMingcheng());
		recent.performItemClick(null, 0, 0);
		SearchCommunity picked = new Gson().fromJson(shadowOf(again).getResultIntent().getStringExtra("json"),
				SearchCommunity.class);
		assertEquals("301", picked.getCommunity_id());
		returnTo(one, again);
		assertEquals("外滩花园", text(one, R.id.tv_uploadhouse_one_community));
	}

	@Test
	public void usesATypedCommunityName() {
		loginAs(OWNER);
		UploadHouseOneActivity_ one = Robolectric.buildActivity(UploadHouseOneActivity_.class, new Intent()).setup().get();
		ChooseCommunity_ chooser = openChooser(one);
		// The typed name finds nothing, so the popup opens with an empty list.
		assertEquals(0, searchPopup(chooser, "滨江一号").getAdapter().getCount());
		EditText input = (EditText) chooser.findViewById(R.id.searchInput);
		input.requestFocus();
		shadowOf(chooser).setCurrentFocus(input); // Robolectric keeps the activity's focus apart
		// The search action on the typed name ends the chooser with result code 8988, closes the
		// popup and passes the name back as typed.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(8988, shadowOf(chooser).getResultCode());
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		returnTo(one, chooser);
		assertEquals("滨江一号", text(one, R.id.tv_uploadhouse_one_community));
	}

	// ---- step one ----

	@Test
	public void fillsStepOneWithPhotosAndGoesOn() throws Exception {
		loginAs(OWNER);
		UploadHouseOneActivity_ one = fillStepOne();
		assertEquals("3室2厅1卫", text(one, R.id.et_uploadhouse_one_shigezi_one));
		assertEquals("朝南", text(one, R.id.et_uploadhouse_one_shigezi_two));
		assertEquals("89.45", text(one, R.id.et_uploadhouse_one_mianji));
		GridView grid = (GridView) one.findViewById(R.id.gv_upload_house_one_image);
		assertEquals(View.VISIBLE, grid.getVisibility());
		// The grid holds one tile per photo plus the add tile.
		assertEquals(3, grid.getAdapter().getCount()); // two photos and the "add" tile

		// a photo is shown full screen
		grid.performItemClick(null, 1, 1);
		Intent show = shadowOf(one).getNextStartedActivity();
		assertEquals(ImageShowActivity.class.getName(), show.getComponent().getClassName());
		Activity viewer = Robolectric.buildActivity(ImageShowActivity.class, show).setup().get();
		assertTrue(showsText(viewer.getWindow().getDecorView(), "2/2"));

		UploadHouseTwoActivity_ two = nextToStepTwo(one);
		Intent next = two.getIntent();
		// Step two gets the choices of step one as extras, including both picked photo paths.
		assertEquals("外滩花园", next.getStringExtra("comunityname"));
		assertEquals("89.45", next.getStringExtra("mianji"));
		assertEquals(2, next.getIntExtra("shiCurrent", -1));
		assertEquals(0, next.getIntExtra("chaoxiang", -1));
		assertEquals(2, next.getStringArrayListExtra("img").size());
	}

	@Test
	public void stepOneTellsWhatIsMissing() {
		loginAs(OWNER);
		UploadHouseOneActivity_ one = Robolectric.buildActivity(UploadHouseOneActivity_.class, new Intent()).setup().get();
		// the facing dialog confirmed without a choice leaves the facing unset
		String facing = text(one, R.id.et_uploadhouse_one_shigezi_two);
		one.findViewById(R.id.et_uploadhouse_one_shigezi_two).performClick();
		// Confirming without a choice leaves the facing text as it was.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(facing, text(one, R.id.et_uploadhouse_one_shigezi_two));
		one.findViewById(R.id.btn_uploadhouse_next).performClick();
		// Without a community, 下一步 shows this toast, including its trailing space, and starts no
		// activity.
		assertEquals("请选择小区 ", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(one).getNextStartedActivity());
	}

	// ---- step two: SMS code, upload ----

	@Test
	public void sendsTheSmsCodeToTheOwnersPhone() throws Exception {
		loginAs(OWNER);
		UploadHouseTwoActivity_ two = nextToStepTwo(fillStepOne());
		// The code goes to the phone typed here rather than the login phone, and the server
		// records it under that number.
		type(two, R.id.uploadhouse_two_et_phone, "13712345678");
		two.findViewById(R.id.uploadhouse_two_sendcode).performClick();
		// Once the code is sent, the button shows a countdown.
		waitUntil(() -> text(two, R.id.uploadhouse_two_sendcode).endsWith("秒后可点击"));
		assertEquals("验证码已发送，请查收", ShadowToast.getTextOfLatestToast());
		assertNotNull(server.store.smsCodes.get("13712345678"));
	}

	@Test
	public void anEmptyAnswerToTheCodeRequestShowsNothing() {
		loginAs(OWNER);
		// The endpoint answers with an empty body, and step two is built without step one's
		// extras.
		server.route("ask_user_sign_android_for_house", r -> "");
		UploadHouseTwoActivity_ two = Robolectric.buildActivity(UploadHouseTwoActivity_.class, new Intent()).setup().get();
		String button = text(two, R.id.uploadhouse_two_sendcode);
		type(two, R.id.uploadhouse_two_et_phone, OWNER);
		two.findViewById(R.id.uploadhouse_two_sendcode).performClick();
		// Once the loading dialog closes, the button keeps its first text, so no countdown
		// started.
		waitUntil(() -> !two.loadingDialog.isShowing());
		assertEquals(button, text(two, R.id.uploadhouse_two_sendcode));
	}

	@Test
	@Config(shadows = SlowBitmap.class)
	public void uploadsTheHouseWithItsPhotosAfterAWrongCode() throws Exception {
		loginAs(OWNER);
		UploadHouseOneActivity_ one = fillStepOne();
		UploadHouseTwoActivity_ two = nextToStepTwo(one);
		type(two, R.id.uploadhouse_two_et_price, "320.5");
		type(two, R.id.uploadhouse_two_et_contact, "陈先生");
		type(two, R.id.uploadhouse_two_et_phone, OWNER);
		two.findViewById(R.id.uploadhouse_two_sendcode).performClick();
		waitUntil(() -> server.store.smsCodes.get(OWNER) != null);
		int before = server.store.houses.size();

		String code = server.store.smsCodes.get(OWNER);
		// The wrong code is picked so it always differs from the real one: 1111 when the real code
		// is 0000, and 0000 otherwise.
		type(two, R.id.uploadhouse_two_et_code, code.equals("0000") ? "1111" : "0000");
		two.findViewById(R.id.uploadhouse_two_next).performClick();
		waitUntil(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(two.isFinishing());
		// A wrong code keeps step two open and stores no house.
		assertEquals(before, server.store.houses.size());

		type(two, R.id.uploadhouse_two_et_code, code);
		two.findViewById(R.id.uploadhouse_two_next).performClick();
		// With the right code, step two finishes with result code 4567 after the upload. The new
		// house is appended at index before.
		waitUntil(two::isFinishing);
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
		assertEquals(4567, shadowOf(two).getResultCode());
		Store.House h = server.store.houses.get(before);
		assertEquals("1001", h.uid);
		assertEquals("301", h.community_id);
		assertEquals("3", h.chamber_num);
		assertEquals("89.45", h.square);
		assertEquals("320.5", h.money);
		assertEquals("南北通透，精装修", h.content);
		// Both photos arrive with their bytes even though compression is slow.
		assertEquals("0", h.state);
		assertEquals(2, h.pics.size());
		assertTrue(photosWhole(server.store, h));

		// step one closes with it
		shadowOf(one).receiveResult(two.getIntent(), 4567, null);
		assertTrue(one.isFinishing());
	}

	@Test
	public void anAgentUploadsWithoutACode() throws Exception {
		loginAs(AGENT);
		UploadHouseTwoActivity_ two = nextToStepTwo(fillStepOne());
		// An agent's step two hides the code row, so no SMS step takes place.
		assertEquals(View.GONE, two.findViewById(R.id.uploadhouse_two_codelayout).getVisibility());
		type(two, R.id.uploadhouse_two_et_price, "150");
		type(two, R.id.uploadhouse_two_et_contact, "刘经理");
		type(two, R.id.uploadhouse_two_et_phone, AGENT);
		int before = server.store.houses.size();
		// the photos were deleted from the phone after they were picked
		for (String path : two.getIntent().getStringArrayListExtra("img")) {
			assertTrue(new File(path).delete());
		}
		two.findViewById(R.id.uploadhouse_two_next).performClick();
		waitUntil(two::isFinishing);
		assertEquals("1002", server.store.houses.get(before).uid);
		assertEquals(0, server.store.houses.get(before).pics.size());
	}

	// ---- my uploaded houses ----

	@Test
	public void listsMyUploadedHousesByState() {
		// House 8 is moved to the owner, who then has three houses listed between the list's
		// header and footer rows.
		server.store.house("8").uid = "1001"; // taken down
		loginAs(OWNER);
		HouseUploadedActivity_ a = Robolectric.buildActivity(HouseUploadedActivity_.class, new Intent()).setup().get();
		ListView list = (ListView) a.findViewById(R.id.uploaded_list_view);
		waitUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 3);

		// House 7 is under review and 8 is taken down, so each only shows a toast; house 1 opens
		// its detail page.
		tapHouse(list, "7");
		assertEquals("房源正在审核中", ShadowToast.getTextOfLatestToast());
		tapHouse(list, "8");
		assertEquals("房源已下架", ShadowToast.getTextOfLatestToast());
		tapHouse(list, "1");
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(HouseDetailActivity_.class.getName(), detail.getComponent().getClassName());
		assertEquals("1", detail.getStringExtra("id"));
	}

	static void tapHouse(ListView list, String id) {
		// The loop starts at 1 to pass the header at 0. Only SimpleHouse items are compared, so
		// other rows are skipped, and a missing id fails the test.
		for (int p = 1; p < list.getCount(); p++) {
			Object item = list.getItemAtPosition(p);
			if (item instanceof SimpleHouse && id.equals(((SimpleHouse) item).getId())) {
				list.performItemClick(null, p, p);
				return;
			}
		}
		throw new AssertionError("no house " + id);
	}
}
