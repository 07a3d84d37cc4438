/* Stand-in for the Google Mobile Ads SDK (not served here): only what the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.w.b_2;

/** The SDK's entry point. */
public class o {
	public interface OnInitializationCompleteListener {
		void a(b_2 status);
	}

	/** Initialises the SDK: the listener hears the status on the main thread. */
	public static void a(Context context, OnInitializationCompleteListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
	}
}
