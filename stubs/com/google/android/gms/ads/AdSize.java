/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls. */
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. */
public class AdSize {
	/** The 728 x 90 dp tablet banner. */
	public static final AdSize LEADERBOARD = new AdSize(728, 90);

	private final int width;
	private final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** The banner for a screen this many dp wide: a sixth-ish of its width, 50 to 90 dp high. */
	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
		return new AdSize(widthDp, Math.max(50, Math.min(90, Math.round(widthDp * 0.15f))));
	}

	/** Height in dp. */
	public int getHeight() {
		return height;
	}
}
