/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls. */
package com.google.android.gms.ads.initialization;

/** Hears that the SDK has initialised. */
public interface OnInitializationCompleteListener {
	void onInitializationComplete(InitializationStatus status);
}
