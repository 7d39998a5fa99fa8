package com.gartetix.mmf;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartetix.mmf.util.PrefsHelper;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import mmfserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the server stand-in on a free loopback port for each test and points the app's HTTP client at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = new StubServer().start();
		// The app's HTTP client takes the server address from this property.
		System.setProperty("mmf.server", server.url());
	}

	@After
	public void stopServer() {
		// Lets requests and image loads still in flight answer within this test, so no late callback reaches the next one.
		long end = System.currentTimeMillis() + 5000;
		do {
			// The loop runs at least once. It stops when no worker is running and the main looper
			// is idle, or after 5s.
			shadowOf(Looper.getMainLooper()).idle();
			sleep(50);
		} while ((backgroundBusy() || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end);
		// Runs the frames those answers scheduled, so no layout pass of this test's windows is left for the next.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Cleared only after the drain, so late requests of this test still reach this server.
		System.clearProperty("mmf.server");
		server.stop();
	}

	/** True while an HTTP or image-loader thread, each posting its result to the main looper, is at work. */
	private static boolean backgroundBusy() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Only RUNNABLE threads count, so pool threads that are waiting for work do not hold
			// up the drain.
			if ((t.getName().startsWith("HttpUtils") || t.getName().startsWith("uil-pool"))
					&& t.getState() == Thread.State.RUNNABLE) {
				return true;
			}
		}
		return false;
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the main looper until the condition holds (the HTTP callbacks arrive from a background thread). */
	protected void waitUntil(BooleanSupplier condition) {
		// 10s limit. fail throws, which ends the loop.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Posted callbacks run before each check, so results that background threads post to
			// the main looper are seen.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for the screen");
			}
			sleep(20);
		}
	}

	/** Stores the logged-in user as the app's login callbacks do (prefs "user": currentUser, loginflag). */
	protected void loginAs(String phone) {
		Context context = RuntimeEnvironment.getApplication();
		PrefsHelper prefs = new PrefsHelper("user", context);
		prefs.putString("currentUser", new Gson().toJson(server.store.userView(server.store.userByPhone(phone))));
		prefs.putBoolean("loginflag", true);
	}

	/** True when a shown TextView under the root holds the text. */
	protected static boolean showsText(View root, String text) {
		// isShown requires this view and every ancestor to be visible. The text is matched as a
		// substring.
		if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
			return true;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (showsText(group.getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
