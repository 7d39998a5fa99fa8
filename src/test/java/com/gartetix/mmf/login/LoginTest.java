/*
 * Drives the login, SMS-code, register, password change and recovery, and web page screens under
 * Robolectric against the test server from ServerTestBase. Results are checked through activity
 * shadows, the latest toast, the "user" preferences and the server's store. Helpers open
 * LoginActivity_ with an optional "action" extra, type into EditTexts by id and click views, so
 * each test reads as a sequence of user steps. Reads of server.store are made inside blocks
 * synchronized on the store object.
 */
package com.gartetix.mmf.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.ServerTestBase;
import com.gartetix.mmf.common.AppState;
import com.gartetix.mmf.ui.Protocol_;
import com.gartetix.mmf.ui.login.ForgetActivity_;
import com.gartetix.mmf.ui.login.LoginActivity_;
import com.gartetix.mmf.ui.login.RegisterActivity_;
import com.gartetix.mmf.ui.login.ResetActivity_;
import com.gartetix.mmf.ui.sell.UploadHouseOneActivity_;
import com.gartetix.mmf.ui.xiaoqu.IntroCommunity_;
import com.gartetix.mmf.util.CommonUtils;
import com.gartetix.mmf.util.PrefsHelper;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Log in, register, passwords and the web page screen. */
public class LoginTest extends ServerTestBase {

	static final String PHONE = "13800138000";   // seeded user, password 123456
	/**
	 * A phone the register test expects to be free: it must get a code where PHONE is refused as
	 * already registered.
	 */
	static final String NEW_PHONE = "13700001111";

	/**
	 * A new helper over the preferences named "user", which tests seed before opening a screen and
	 * read back after it finishes.
	 */
	PrefsHelper userPrefs() {
		return new PrefsHelper("user", RuntimeEnvironment.getApplication());
	}

	/**
	 * Without an action the login screen only finishes with a result; the
	 * afterLoginGoesOnToSellOrCommunity test shows that "tosell" and "wdxq" make it start a
	 * further screen after login.
	 */
	LoginActivity_ openLogin(String action) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity_.class);
		if (action != null) {
			intent.putExtra("action", action);
		}
		LoginActivity_ activity = Robolectric.buildActivity(LoginActivity_.class, intent).setup().get();
		// Waits for both the password form's phone field and the SMS form's phone field, since
		// tests type into either one.
		waitUntil(() -> activity.findViewById(R.id.editText_phone) != null
				&& activity.findViewById(R.id.register_phone) != null);
		return activity;
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	void passwordLogin(Activity a, String phone, String password) {
		type(a, R.id.editText_phone, phone);
		type(a, R.id.editText_password, password);
		click(a, R.id.button_submit);
	}

	/**
	 * Only the latest toast is compared, so a check passes only until a newer toast replaces it;
	 * calling equals on the expected text also gives false when no toast was shown.
	 */
	boolean toasted(String text) {
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void passwordLoginStoresUserAndBindsPushId() {
		// The push id is stored before login so the login flow can bind it to the user; the test
		// later expects cid-42 to map to uid 1001 on the server.
		userPrefs().putString("cid", "cid-42");
		LoginActivity_ a = openLogin(null);
		passwordLogin(a, PHONE, "123456");
		waitUntil(a::isFinishing);

		// The same result code that the SMS and recovery tests expect after a successful login.
		assertEquals(2002, shadowOf(a).getResultCode());
		assertEquals(PHONE, shadowOf(a).getResultIntent().getStringExtra("name"));
		assertTrue(userPrefs().getBoolean("loginflag"));
		assertTrue(userPrefs().getString("currentUser").contains("\"uid\":\"1001\""));
		// The binding may arrive after the screen has finished, so the test waits for it and reads
		// cids under the store lock.
		waitUntil(() -> {
			synchronized (server.store) {
				return "1001".equals(server.store.cids.get("cid-42"));
			}
		});
	}

	@Test
	public void loginTellsEmptyFieldsInvalidPhoneAndWrongPassword() {
		LoginActivity_ a = openLogin(null);
		// The empty phone and the five-digit phone are checked at once, while the wrong password
		// is checked only after waiting for the server's answer.
		passwordLogin(a, "", "123456");
		assertTrue(toasted("请输入手机号码"));
		passwordLogin(a, "12345", "123456");
		assertTrue(toasted("请输入正确的手机号"));
		passwordLogin(a, PHONE, "654321");
		waitUntil(() -> toasted("登录失败"));
		// A failed login must leave the screen open and loginflag unset.
		assertFalse(a.isFinishing());
		assertFalse(userPrefs().getBoolean("loginflag"));
	}

	@Test
	public void smsCodeIsSentAndCountsDown() {
		LoginActivity_ a = openLogin(null);
		type(a, R.id.register_phone, PHONE);
		click(a, R.id.send_login_code);
		waitUntil(() -> toasted("验证码已发送，请查收"));
		Button send = (Button) a.findViewById(R.id.send_login_code);
		// While the button shows the countdown text, a second tap must only toast the wait
		// message.
		waitUntil(() -> send.getText().toString().endsWith("秒后可点击"));
		// The code recorded by the test server for PHONE proves that a send request reached it.
		assertNotNull(server.smsCode(PHONE));
		click(a, R.id.send_login_code);
		assertTrue(toasted("请稍后"));
	}

	@Test
	public void smsCodeLogin() {
		LoginActivity_ a = openLogin(null);
		type(a, R.id.register_phone, PHONE);
		click(a, R.id.send_login_code);
		// The code is taken from the server and typed into the SMS form, so the login goes through
		// the server's own check.
		waitUntil(() -> server.smsCode(PHONE) != null);
		type(a, R.id.register_code, server.smsCode(PHONE));
		click(a, R.id.checklogin_btn);
		waitUntil(a::isFinishing);

		assertEquals(2002, shadowOf(a).getResultCode());
		assertTrue(userPrefs().getBoolean("loginflag"));
		assertTrue(userPrefs().getString("currentUser").contains(PHONE));
	}

	@Test
	public void afterLoginGoesOnToSellOrCommunity() {
		LoginActivity_ sell = openLogin("tosell");
		passwordLogin(sell, PHONE, "123456");
		waitUntil(sell::isFinishing);
		// Each login screen has finished, so the screen it went on to is read as its next started
		// activity.
		assertEquals(UploadHouseOneActivity_.class.getName(),
				shadowOf(sell).getNextStartedActivity().getComponent().getClassName());

		LoginActivity_ community = openLogin("wdxq");
		passwordLogin(community, PHONE, "123456");
		waitUntil(community::isFinishing);
		assertEquals(IntroCommunity_.class.getName(),
				shadowOf(community).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void registerCodeIsSentOnlyToNewPhones() {
		RegisterActivity_ r = Robolectric.buildActivity(RegisterActivity_.class).setup().get();
		// The seeded PHONE must be refused with the already-registered toast before NEW_PHONE is
		// accepted.
		type(r, R.id.et_phone, PHONE);
		click(r, R.id.btn_sendcode);
		waitUntil(() -> toasted("该手机号码已注册"));

		type(r, R.id.et_phone, NEW_PHONE);
		click(r, R.id.btn_sendcode);
		waitUntil(() -> toasted("验证码已发送，请查收"));
		Button send = (Button) r.findViewById(R.id.btn_sendcode);
		waitUntil(() -> send.getText().toString().endsWith("秒后可点击"));
		assertNotNull(server.smsCode(NEW_PHONE));
	}

	@Test
	public void registerThenLoginFormHoldsPhone() {
		// The controller is kept so the login screen's lifecycle can be driven by hand around the
		// register screen.
		ActivityController<LoginActivity_> lc = Robolectric.buildActivity(LoginActivity_.class).setup();
		LoginActivity_ login = lc.get();
		click(login, R.id.tv_register);
		Intent started = shadowOf(login).getNextStartedActivity();
		assertEquals(RegisterActivity_.class.getName(), started.getComponent().getClassName());

		// As on a device, the new screen resumes before the old one stops
		lc.pause();
		ActivityController<RegisterActivity_> rc = Robolectric.buildActivity(RegisterActivity_.class, started).setup();
		lc.stop();
		// AppState.state is expected to be 1 after the login screen stops here, and again after it
		// resumes later.
		assertEquals(1, AppState.state);
		RegisterActivity_ r = rc.get();
		type(r, R.id.et_phone, NEW_PHONE);
		click(r, R.id.btn_sendcode);
		waitUntil(() -> server.smsCode(NEW_PHONE) != null);
		type(r, R.id.et_code, server.smsCode(NEW_PHONE));
		// The five-digit password is refused before registering; abc1234 passes, and registration
		// finishes with result code 9999.
		type(r, R.id.et_password, "12345");
		click(r, R.id.btn_register);
		assertTrue(toasted("密码格式不正确"));
		type(r, R.id.et_password, "abc1234");
		click(r, R.id.btn_register);
		waitUntil(r::isFinishing);
		assertTrue(toasted("注册成功"));
		assertEquals(9999, shadowOf(r).getResultCode());
		synchronized (server.store) {
			// The server stores the MD5 of the password, as computed by CommonUtils.md5.
			assertEquals(CommonUtils.md5("abc1234"), server.store.userByPhone(NEW_PHONE).password);
		}

		// The login screen was rebuilt meanwhile (turned); going back to it gets the result
		lc.recreate();
		login = lc.get();
		// The order follows a device: register pauses, the recreated login screen receives
		// register's result, restarts and resumes, and only then is register stopped and
		// destroyed.
		rc.pause();
		shadowOf(login).receiveResult(started, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
		lc.restart().resume();
		rc.stop().destroy();
		assertEquals(1, AppState.state);
		// The recreated login screen must have filled its phone field from the register result, so
		// only the password is typed.
		assertEquals(NEW_PHONE, ((EditText) login.findViewById(R.id.editText_phone)).getText().toString());
		type(login, R.id.editText_password, "abc1234");
		click(login, R.id.button_submit);
		waitUntil(login::isFinishing);
		assertTrue(userPrefs().getString("currentUser").contains(NEW_PHONE));
	}

	@Test
	public void registrationAgreementOpensInWebPage() throws Exception {
		RegisterActivity_ r = Robolectric.buildActivity(RegisterActivity_.class).setup().get();
		click(r, R.id.tv_protocal);
		Intent intent = shadowOf(r).getNextStartedActivity();
		assertEquals(Protocol_.class.getName(), intent.getComponent().getClassName());

		Protocol_ p = Robolectric.buildActivity(Protocol_.class, intent).setup().get();
		// The started intent carries the agreement URL, which the WebView must load unchanged.
		String url = intent.getStringExtra("url");
		assertEquals(url, shadowOf((WebView) p.findViewById(R.id.web_view)).getLastLoadedUrl());
		assertEquals("协议", ((TextView) p.findViewById(R.id.title_view)).getText().toString());
		// Only the URL's path is fetched, from the test server's own address, and the body must
		// contain an html tag.
		try (InputStream in = new URL(server.url() + new URL(url).getPath()).openStream()) {
			// The "\\A" delimiter makes the Scanner return the whole stream as one token.
			assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<html"));
		}
	}

	@Test
	public void changePassword() {
		loginAs(PHONE);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetActivity_.class);
		// The "user" extra carries the stored currentUser text; the reset screen fills its phone
		// field from it, so no phone is typed.
		intent.putExtra("user", userPrefs().getString("currentUser"));
		ResetActivity_ a = Robolectric.buildActivity(ResetActivity_.class, intent).setup().get();
		assertEquals(PHONE, ((EditText) a.findViewById(R.id.et_reset_phone)).getText().toString());

		click(a, R.id.btn_reset_sendcode);
		waitUntil(() -> toasted("验证码已发送，请查收"));
		type(a, R.id.et_reset_code, server.smsCode(PHONE));
		type(a, R.id.et_reset_password, "newpw88");
		click(a, R.id.btn_reset_submit);
		waitUntil(a::isFinishing);
		assertTrue(toasted("修改成功"));
		synchronized (server.store) {
			// Checks the new password on the server as its MD5, the same way the register test
			// does.
			assertEquals(CommonUtils.md5("newpw88"), server.store.userByPhone(PHONE).password);
		}
	}

	@Test
	public void recoverForgottenPassword() {
		LoginActivity_ login = openLogin(null);
		// The login screen stays open during recovery, so the same instance is used afterwards to
		// log in with the new password.
		click(login, R.id.textView_forget_password);
		Intent started = shadowOf(login).getNextStartedActivity();
		assertEquals(ForgetActivity_.class.getName(), started.getComponent().getClassName());

		ForgetActivity_ f = Robolectric.buildActivity(ForgetActivity_.class, started).setup().get();
		type(f, R.id.et_forget_phone, PHONE);
		click(f, R.id.btn_forget_sendcode);
		waitUntil(() -> toasted("验证码已发送，请查收"));
		type(f, R.id.et_forget_code, server.smsCode(PHONE));
		type(f, R.id.et_forget_password, "found99");
		click(f, R.id.btn_forget_submit);
		waitUntil(f::isFinishing);
		assertTrue(toasted("修改成功"));

		passwordLogin(login, PHONE, "found99");
		waitUntil(login::isFinishing);
		// Logging in with the recovered password must give the same success result code as a
		// normal login.
		assertEquals(2002, shadowOf(login).getResultCode());
	}

	@Test
	public void webPageShowsTitleGoesBackThroughHistoryThenCloses() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Protocol_.class);
		intent.putExtra("title", "关于我们");
		intent.putExtra("url", "http://server.example//apiv2/api_for_android/aboutus_agrement");
		Protocol_ p = Robolectric.buildActivity(Protocol_.class, intent).setup().get();
		assertEquals("关于我们", ((TextView) p.findViewById(R.id.title_view)).getText().toString());

		WebView web = (WebView) p.findViewById(R.id.web_view);
		String about = "http://server.example//apiv2/api_for_android/aboutus_agrement";
		String link = "http://server.example/api/api_for_android/house_agrement";
		assertEquals(about, shadowOf(web).getLastLoadedUrl());
		// The simulated WebView keeps no history and does not pass keys on to its OnKeyListener:
		// the test records the pages visited and hands the back key to the listener.
		shadowOf(web).pushEntryToHistory(about);
		// Runs the page-load callbacks that the WebView's client would get on a real load of the
		// first page.
		shadowOf(web).performSuccessfulPageLoadClientCallbacks();
		web.loadUrl(link);   // a link followed in the page
		shadowOf(web).pushEntryToHistory(link);
		waitUntil(web::isShown);
		// The OnKeyListener is reached through View's private mListenerInfo holder by reflection.
		View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// With two history entries the first back key is consumed and returns to the about page;
		// with one left the listener returns false, leaving the key to the activity.
		assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
		assertEquals(about, web.getUrl());
		assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));

		// The title bar's back button closes the screen whatever the page history holds.
		click(p, R.id.back);
		assertTrue(p.isFinishing());
	}
}
