/*
 * Exercises the home screen from AppStartTest.launch(): its four-tab bar, its chapter list and
 * what each opens. Tab highlights and the list's return from its loading view are set on timers,
 * so tests poll through waitUntil, idling the main looper between checks. started() takes the next
 * intent an activity launched and is also used by ChapterScreensTest.
 */
package com.bramerel.retouching.guide.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What the home screen does, with the app started from its launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

	static final String STORE = "https://play.google.com/store/apps/details?id=com.bramerel.retouching.guide.free";
	/**
	 * Opaque ARGB forms of #ff7a8a and #efecec; each tab shows one of the two on both icon and
	 * label.
	 */
	static final int ACTIVE = 0xFFFF7A8A;
	static final int INACTIVE = 0xFFEFECEC;
	/** Each tab's button, icon and label, in the bar's order. */
	static final int[][] TABS = {
		{R.id.homebtn, R.id.imageviewhome, R.id.hometextview1},
		{R.id.proappbtn, R.id.proimage, R.id.probtntex},
		{R.id.ratebtn, R.id.ratebtnimg, R.id.ratebtntext},
		{R.id.shareappbtn, R.id.imageview3share, R.id.sharetextview3}};
	/**
	 * Indexed by list row: row 0 opens IntroActivity and row 9 DownloadsActivity, matching the ten
	 * rows AppStartTest checks.
	 */
	static final Class<?>[] CHAPTERS = {
		IntroActivity.class, IiactivityActivity.class, IiiactivityActivity.class, IvactivityActivity.class,
		VactivityActivity.class, ViactivityActivity.class, ViiactivityActivity.class, ViiiactivityActivity.class,
		IxactivityActivity.class, DownloadsActivity.class};

	/** Runs the main looper until the condition holds, while the code's timers run on their own thread. */
	static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// Allows 2000 ms, polling every 5 ms; past the deadline the assertion fails the test
		// instead of looping forever.
		long deadline = System.currentTimeMillis() + 2000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			Thread.sleep(5);
		}
	}

	static boolean isActive(Activity home, int tab) {
		return ((TextView) home.findViewById(TABS[tab][2])).getCurrentTextColor() == ACTIVE;
	}

	/** Taps the tab and waits for its highlight, which the code sets on a timer. */
	static void tap(Activity home, int tab) throws InterruptedException {
		home.findViewById(TABS[tab][0]).performClick();
		waitUntil(() -> isActive(home, tab));
		// The other tabs must all have gone back to inactive, e.g. tapping tab 2 leaves tabs 0, 1
		// and 3 inactive.
		assertOnlyActive(home, tab);
	}

	static void assertOnlyActive(Activity home, int active) {
		for (int tab = 0; tab < TABS.length; tab++) {
			int colour = tab == active ? ACTIVE : INACTIVE;
			ImageView icon = home.findViewById(TABS[tab][1]);
			assertEquals(new PorterDuffColorFilter(colour, PorterDuff.Mode.MULTIPLY), icon.getColorFilter());
			assertEquals(colour, ((TextView) home.findViewById(TABS[tab][2])).getCurrentTextColor());
		}
	}

	static Class<?> started(Activity activity) throws ClassNotFoundException {
		// Robolectric takes the oldest recorded started intent off its queue, so successive calls
		// return launches in order.
		return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void eachRowOpensItsChapterOnceTheAdFails() throws Exception {
		Activity home = AppStartTest.launch().get();
		ListView list = home.findViewById(R.id.listview1);
		View loading = home.findViewById(R.id.linear3loading);
		for (int row = 0; row < CHAPTERS.length; row++) {
			// One home screen serves all ten rows: each click hides the list and shows the loading
			// view at once, before the looper runs.
			list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
			assertEquals(View.GONE, list.getVisibility());
			assertEquals(View.VISIBLE, loading.getVisibility());
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(CHAPTERS[row], started(home));
			// Toasts are never reset here, so after row r there have been r + 1, one per failed
			// ad.
			assertEquals(row + 1, ShadowToast.shownToastCount());
			assertEquals("2", ShadowToast.getTextOfLatestToast());
			// The list comes back on a timer, so the test waits rather than asserting straight
			// away.
			waitUntil(() -> list.getVisibility() == View.VISIBLE);
			assertEquals(View.GONE, loading.getVisibility());
		}
	}

	@Test
	public void proTabOpensProScreen() throws Exception {
		Activity home = AppStartTest.launch().get();
		tap(home, 1);
		assertEquals(ProActivity.class, started(home));
	}

	@Test
	public void rateTabOpensStorePage() throws Exception {
		Activity home = AppStartTest.launch().get();
		tap(home, 2);
		Intent rate = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse(STORE), rate.getData());
	}

	@Test
	public void shareTabOffersTheStoreLink() throws Exception {
		Activity home = AppStartTest.launch().get();
		tap(home, 3);
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Retouch like a PRO", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Portrait Retouching guide - learn PRO photo retouching", share.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void homeTurnsActiveOnItsTabAndOnComingBack() throws Exception {
		ActivityController<? extends Activity> controller = AppStartTest.launch();
		Activity home = controller.get();
		ListView list = home.findViewById(R.id.listview1);
		// Rate, home, rate: home is seen turning active by its own tap, then rate is left active.
		tap(home, 2);
		tap(home, 0);
		tap(home, 2);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		// Pause through resume mimics coming back from another screen; the list must be restored
		// from loading and home be active again although rate was tapped last.
		controller.pause().stop().restart().start().resume();
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.linear3loading).getVisibility());
		assertOnlyActive(home, 0);
	}
}
