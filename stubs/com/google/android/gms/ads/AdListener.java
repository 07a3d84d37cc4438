/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls. */
package com.google.android.gms.ads;

/** Banner listener; onAdLoaded() is called when an ad has loaded. */
public abstract class AdListener {
	public void onAdClicked() {
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(LoadAdError error) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}
}
