/* Stand-in for the Google Mobile Ads SDK (not served here): only what the app calls. */
package com.google.android.gms.ads;

/** Banner listener; O() is called when an ad has loaded. */
public abstract class c_2 {
	public void onAdClicked() {
	}

	public void B() {
	}

	public void H(l error) {
	}

	public void J() {
	}

	public void O() {
	}

	public void U() {
	}
}
