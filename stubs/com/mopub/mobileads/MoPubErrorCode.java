/* Stand-in for the MoPub SDK (an ad service, not rebuilt here): only what the app calls. */
package com.mopub.mobileads;

/** Why an interstitial failed. */
public enum MoPubErrorCode {
}
