/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls. */
package com.google.android.gms.ads.initialization;

/** The status that initialisation hands its listener. */
public class InitializationStatus {
}
