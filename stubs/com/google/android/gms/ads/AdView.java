/*
 * Stand-in for the Google Mobile Ads SDK, which Maven Central does not serve: only the members
 * that the app calls. A plain view that layouts can hold; no ad server is reached, so it shows
 * no ad and, empty, takes no room.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Requests nothing; the real view fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
