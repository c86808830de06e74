/*
 * Stand-in for the Google Mobile Ads SDK, which Maven Central does not serve: only the members
 * that the app calls. The app overrides these callbacks; each does nothing by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}
}
