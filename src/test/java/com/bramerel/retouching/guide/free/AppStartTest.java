/*
 * Finds the app's launcher activity the way the system would, by resolving a MAIN/LAUNCHER intent
 * within this package, and starts it through its lifecycle; FirstActivityTest reuses launch() to
 * get the home screen. The one test checks that the launcher is FirstActivity and that its list
 * holds ten chapter rows.
 */
package com.bramerel.retouching.guide.free;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android does, from the manifest's launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	/** Resolves the MAIN/LAUNCHER activity from the manifest and starts it. */
	static ActivityController<? extends Activity> launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Pinning the package keeps resolution to this app's manifest; with no match,
		// resolveActivity returns null and the next line throws.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
		Class<? extends Activity> activity = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		// The launcher intent becomes the activity's start intent, and setup() runs create, start
		// and resume so its views exist.
		return Robolectric.buildActivity(activity, main).setup();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void launcherShowsTheTenChapters() throws Exception {
		Activity home = launch().get();
		ListView list = home.findViewById(R.id.listview1);
		ListAdapter chapters = list.getAdapter();
		assertEquals(FirstActivity.class, home.getClass());
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(10, chapters.getCount());
		// A null convertView makes the adapter inflate a fresh row from its data for that
		// position.
		View first = chapters.getView(0, null, list);
		assertEquals("1.", text(first, R.id.textview1number));
		assertEquals("Introduction", text(first, R.id.textview2headline));
		assertEquals("before you begin", text(first, R.id.textview3subheadline));
		View last = chapters.getView(9, null, list);
		assertEquals("10.", text(last, R.id.textview1number));
		assertEquals("Downloads", text(last, R.id.textview2headline));
	}
}
