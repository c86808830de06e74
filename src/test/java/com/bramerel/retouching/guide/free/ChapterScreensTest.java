/*
 * Drives three chapter screens through Robolectric, one table row per screen, checking styling,
 * back navigation, before/after toggles and the ad-gated links. Two shadows change ad behaviour:
 * ShadowBanner records which banners are asked for an ad, and ShadowServedInterstitial makes an
 * interstitial load and close at once. Tests without them get an interstitial whose load fails
 * with code 2, posted to the main looper, so every tap idles that looper before asserting.
 */
package com.bramerel.retouching.guide.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/** What chapters 2, 4 and 8 do; they share their shapes, so each test runs through all three. */
@RunWith(RobolectricTestRunner.class)
public class ChapterScreensTest {

	/**
	 * One table row: the screen, the opening words of its textview4, its before and after
	 * drawables, its second toggling image, its next-chapter link and the screen that link opens.
	 */
	static class Chapter {
		final Class<? extends Activity> screen;
		final String intro;
		final int before;
		final int after;
		final int secondImage;
		final int nextLink;
		final Class<? extends Activity> next;

		Chapter(Class<? extends Activity> screen, String intro, int before, int after, int secondImage, int nextLink, Class<? extends Activity> next) {
			this.screen = screen;
			this.intro = intro;
			this.before = before;
			this.after = after;
			this.secondImage = secondImage;
			this.nextLink = nextLink;
			this.next = next;
		}
	}

	/**
	 * backArrowAndTitleCloseTheScreen indexes rows 0 and 1 by position, so their order matters
	 * there.
	 */
	static final Chapter[] CHAPTERS = {
		new Chapter(IiactivityActivity.class, "I think it’s safe to assume", R.drawable.beforeraw, R.drawable.afterraw, R.id.imageview11, R.id.textview24, IiiactivityActivity.class),
		new Chapter(IvactivityActivity.class, "Frequency separation is like a god", R.drawable.beforefs, R.drawable.afterfs, R.id.imageview14, R.id.textview27, VactivityActivity.class),
		new Chapter(ViiiactivityActivity.class, "It is a common misconception", R.drawable.beforeliquify, R.drawable.afterliquify, R.id.imageview14, R.id.textview23, IxactivityActivity.class)};

	/** Records each banner that is asked for an ad. */
	@Implements(AdView.class)
	public static class ShadowBanner extends ShadowViewGroup {
		/**
		 * Static, so it outlives each activity; a test must clear it before starting the screen it
		 * counts for.
		 */
		static final List<AdView> asked = new ArrayList<>();
		@RealObject AdView banner;

		@Implementation
		protected void loadAd(AdRequest request) {
			// Stores the real AdView object so it can be matched against views found in the
			// window.
			asked.add(banner);
		}
	}

	/** An interstitial that an ad server serves: it loads, shows, and the user closes it. */
	@Implements(InterstitialAd.class)
	public static class ShadowServedInterstitial {
		AdListener listener;

		@Implementation
		protected void setAdListener(AdListener listener) {
			this.listener = listener;
		}

		@Implementation
		protected void loadAd(AdRequest request) {
			// Calls the listener directly rather than posting, so the screen must set the listener
			// before loading or listener is null here.
			listener.onAdLoaded();
		}

		@Implementation
		protected void show() {
			// Opened and closed fire back to back, so the screen's close handling runs inside
			// show().
			listener.onAdOpened();
			listener.onAdClosed();
		}
	}

	static Activity start(Chapter chapter) {
		return Robolectric.buildActivity(chapter.screen).setup().get();
	}

	static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling runs whatever the click posted, such as the interstitial's failure callback,
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int shown(Activity activity, int id) {
		// Robolectric records the resource id a drawable was loaded from, so the result compares
		// with the table's R.drawable values.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static String font(Activity activity, int id) {
		// Reads the family name Robolectric records for the typeface; for these views it is the
		// asset path the font came from.
		return shadowOf(((TextView) activity.findViewById(id)).getTypeface()).getFontDescription().getFamilyName();
	}

	static void assertRounded(Activity activity, int id, float[] radii, String colour) {
		ShapeDrawable background = (ShapeDrawable) activity.findViewById(id).getBackground();
		// The eight radii are x/y pairs per corner, clockwise from top-left, read from the shape's
		// private field: {60,60,60,60,0,0,0,0} rounds the two top corners by 60 and leaves the
		// bottom square.
		assertArrayEquals(radii, ReflectionHelpers.getField(background.getShape(), "mOuterRadii"), 0);
		assertEquals(new PorterDuffColorFilter(Color.parseColor(colour), PorterDuff.Mode.SRC_IN), background.getPaint().getColorFilter());
	}

	static void collectBanners(View view, List<AdView> banners) {
		// AdView is a FrameLayout, so testing it first stops the walk from descending into a
		// banner's children.
		if (view instanceof AdView) {
			banners.add((AdView) view);
		}
		else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectBanners(((ViewGroup) view).getChildAt(i), banners);
			}
		}
	}

	@Test
	@Config(shadows = ShadowBanner.class, instrumentedPackages = "com.google.android.gms.ads")
	public void opensWithItsTextsFontsBackgroundsAndBanners() {
		for (Chapter chapter : CHAPTERS) {
			ShadowBanner.asked.clear();
			Activity screen = start(chapter);
			assertTrue(((TextView) screen.findViewById(R.id.textview4)).getText().toString().startsWith(chapter.intro));
			assertEquals("fonts/nunitoregular.ttf", font(screen, R.id.textview4));
			assertEquals("fonts/nunitoextrabold.ttf", font(screen, R.id.textview3));
			assertRounded(screen, R.id.linear6texts, new float[] {60, 60, 60, 60, 0, 0, 0, 0}, "#efecec");
			assertRounded(screen, R.id.linearbeforafterbtn, new float[] {30, 30, 30, 30, 30, 30, 30, 30}, "#ff7a8a");
			List<AdView> banners = new ArrayList<>();
			collectBanners(screen.getWindow().getDecorView(), banners);
			// Banners found in the window are distinct views, so equal sizes plus containsAll mean
			// each was asked exactly once and nothing else was asked.
			assertEquals(banners.size(), ShadowBanner.asked.size());
			assertTrue(ShadowBanner.asked.containsAll(banners));
		}
	}

	@Test
	public void backArrowAndTitleCloseTheScreen() {
		// Row c holds the back views of chapter c: arrow and title for the first, only the arrow
		// for the second; the loop stops at 2, so the third chapter is not covered.
		int[][] backs = {{R.id.imageview2, R.id.textview2}, {R.id.imageview2}};
		for (int c = 0; c < backs.length; c++) {
			for (int back : backs[c]) {
				Activity screen = start(CHAPTERS[c]);
				tap(screen, back);
				assertTrue(screen.isFinishing());
			}
		}
	}

	@Test
	public void beforeAfterPicturesFlipIndependently() {
		for (Chapter chapter : CHAPTERS) {
			Activity screen = start(chapter);
			TextView label = screen.findViewById(R.id.textview1);
			assertEquals(chapter.after, shown(screen, R.id.imageview3));
			// The button swaps only imageview3 and its label; the second image flips only on its
			// own taps, so it keeps showing before through the second button tap.
			tap(screen, R.id.linearbeforafterbtn);
			assertEquals(chapter.before, shown(screen, R.id.imageview3));
			assertEquals("after", label.getText().toString());
			tap(screen, chapter.secondImage);
			assertEquals(chapter.before, shown(screen, chapter.secondImage));
			tap(screen, R.id.linearbeforafterbtn);
			assertEquals(chapter.after, shown(screen, R.id.imageview3));
			assertEquals("before", label.getText().toString());
			assertEquals(chapter.before, shown(screen, chapter.secondImage));
			tap(screen, chapter.secondImage);
			assertEquals(chapter.after, shown(screen, chapter.secondImage));
		}
	}

	/** With no ad server, each link's interstitial fails: a toast shows the code and the link's screen opens. */
	@Test
	public void downloadsThenNextStepOnceTheAdFails() throws Exception {
		for (Chapter chapter : CHAPTERS) {
			ShadowToast.reset();
			Activity screen = start(chapter);
			tap(screen, R.id.textview15atention);
			// The failed load's error code 2 is toasted as text before the link's screen opens.
			assertEquals("2", ShadowToast.getTextOfLatestToast());
			assertEquals(DownloadsActivity.class, FirstActivityTest.started(screen));
			// The downloads link leaves this screen open, while the next-chapter link below
			// finishes it.
			assertFalse(screen.isFinishing());
			ShadowToast.reset();
			tap(screen, chapter.nextLink);
			assertEquals("2", ShadowToast.getTextOfLatestToast());
			assertEquals(chapter.next, FirstActivityTest.started(screen));
			assertTrue(screen.isFinishing());
		}
	}

	/** A served ad that the user closes routes as a failed one does, without the toast. */
	@Test
	@Config(shadows = ShadowServedInterstitial.class, instrumentedPackages = "com.google.android.gms.ads")
	public void downloadsThenNextStepOnceTheAdCloses() throws Exception {
		for (Chapter chapter : CHAPTERS) {
			Activity screen = start(chapter);
			tap(screen, R.id.textview15atention);
			assertEquals(DownloadsActivity.class, FirstActivityTest.started(screen));
			assertFalse(screen.isFinishing());
			tap(screen, chapter.nextLink);
			assertEquals(chapter.next, FirstActivityTest.started(screen));
			assertTrue(screen.isFinishing());
			// Nothing toasts with a served ad, so the count stays zero across all three chapters
			// without a reset.
			assertEquals(0, ShadowToast.shownToastCount());
		}
	}
}
