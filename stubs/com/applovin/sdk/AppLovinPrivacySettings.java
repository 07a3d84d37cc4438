/* Stand-in for the AppLovin SDK (an ad service, not rebuilt here): only what the app calls. */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

/** The consent flags the app sets once the ads SDK is up; each is logged. */
public class AppLovinPrivacySettings {
	public static void setHasUserConsent(boolean hasUserConsent, Context context) {
		Log.d("AppLovinPrivacySettings", "hasUserConsent " + hasUserConsent);
	}

	public static void setDoNotSell(boolean doNotSell, Context context) {
		Log.d("AppLovinPrivacySettings", "doNotSell " + doNotSell);
	}
}
