/* Stand-in for the Google Mobile Ads SDK (not served here): only what the app calls. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.j;
import com.google.android.gms.ads.l;

/** An app-open ad. Loading delivers one on the main thread; showing it (logged) reports shown, then dismissed. */
public class a {
	/** Load callbacks: c() with the ad, b() on failure. */
	public abstract static class a_2 {
		public void c(a ad) {
		}

		public void b(l error) {
		}
	}

	public static void a(Context context, String adUnitId, e_2 request, int orientation, a_2 callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.c(new a()));
	}

	public void b(Activity activity, j callback) {
		Log.d("AppOpenAd", "shown over " + activity.getClass().getSimpleName());
		callback.c();
		new Handler(Looper.getMainLooper()).post(callback::a);
	}
}
