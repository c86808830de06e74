/*
 * Stand-in for the Google Mobile Ads SDK, which Maven Central does not serve: only the members
 * that the app calls. A request carries nothing, since no ad server is reached.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		/**
		 * Ignored here; the real builder registers the test device.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
