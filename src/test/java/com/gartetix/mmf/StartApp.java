package com.gartetix.mmf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gartetix.mmf.ui.FirstActivity_;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command (README): the launcher Splash_ against the server stand-in, followed as a new user through the
 * intro to the main screen; prints the texts shown there and saves a screenshot as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends ServerTestBase {

	@Test
	public void start() throws Exception {
		// setup() runs the splash through create, start and resume, so its SplashHandler delay
		// begins here.
		Activity splash = Robolectric.buildActivity(Splash_.class).setup().get();
		System.out.println("== " + splash.getClass().getSimpleName());
		printTexts(splash.getWindow().getDecorView());

		// SplashHandler opens the next screen 1.5 s after the splash is shown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// This takes the intent off the queue. It is null if nothing was started within the 1.5 s,
		// and the next line would then throw.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertTrue(splash.isFinishing());

		// Only a first run goes through FirstActivity_. Otherwise next already points at the main
		// screen.
		if (FirstActivity_.class.getName().equals(next.getComponent().getClassName())) {
			// First run: the intro pages; the user skips them.
			Activity intro = Robolectric.buildActivity(FirstActivity_.class, next).setup().get();
			System.out.println("== " + intro.getClass().getSimpleName());
			printTexts(intro.getWindow().getDecorView());
			intro.findViewById(R.id.enterButton).performClick();
			// This is the intent the enter button started, which replaces the splash's intent for
			// the main screen.
			next = shadowOf(intro).getNextStartedActivity();
		}

		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, next).setup().get();
		View decor = main.getWindow().getDecorView();
		ListView recommended = (ListView) main.findViewById(R.id.home_list);
		TextView price = (TextView) main.findViewById(R.id.home_price);
		// Both loads are asynchronous. The wait ends once the list has rows and the price has left
		// its "--" placeholder.
		waitUntil(() -> recommended.getAdapter() != null && recommended.getAdapter().getCount() > 0
				&& !"--".equals(price.getText().toString()));
		// Drains work posted to the main looper, so the printed texts and screenshot show the
		// loaded data.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("== " + main.getClass().getSimpleName());
		printTexts(decor);
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog(); // the update check's offer, if any
		if (update != null && update.isShowing()) {
			System.out.println("== dialog");
			printTexts(update.getWindow().getDecorView());
		}

		// Measures and lays out at the decor's own size so that drawing matches the window. At
		// 360x640 dp and xhdpi (2 px per dp) the screen is 720x1280 px.
		decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, decor.getWidth(), decor.getHeight());
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File file = new File("target/start.png");
		// Creates target/ if it is missing. Without it, FileOutputStream would throw in a clean
		// checkout.
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
	}

	/** Prints the text of every shown TextView (buttons and tabs included) in view-tree order. */
	private static void printTexts(View view) {
		// isShown() is false when the view or any ancestor is not visible, so a hidden subtree is
		// skipped whole.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString().trim();
			if (!text.isEmpty()) {
				System.out.println(text);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
