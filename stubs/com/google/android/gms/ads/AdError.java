/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls. */
package com.google.android.gms.ads;

/** An error while showing an ad. */
public class AdError {
}
