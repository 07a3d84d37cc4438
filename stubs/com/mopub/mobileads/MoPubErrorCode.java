/* Stand-in for the MoPub SDK (not served here): only what the app calls. */
package com.mopub.mobileads;

/** Why an interstitial failed. */
public enum MoPubErrorCode {
}
