/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** An app-open ad. Loading delivers one on the main thread; showing it (logged) reports shown, then dismissed. */
public class AppOpenAd {
	public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
	public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

	/** Load callbacks: with the ad, or on failure. */
	public abstract static class AppOpenAdLoadCallback {
		public void onAppOpenAdLoaded(AppOpenAd ad) {
		}

		public void onAppOpenAdFailedToLoad(LoadAdError error) {
		}
	}

	public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onAppOpenAdLoaded(new AppOpenAd()));
	}

	public void show(Activity activity, FullScreenContentCallback callback) {
		Log.d("AppOpenAd", "shown over " + activity.getClass().getSimpleName());
		callback.onAdShowedFullScreenContent();
		new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
	}
}
