/* Stand-in for the Google Mobile Ads SDK (not served here): only what the app calls. */
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. */
public class f_2 {
	/** The 728 x 90 dp tablet banner. */
	public static final f_2 j = new f_2(728, 90);

	private final int width;
	private final int height;

	private f_2(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** The banner for a screen this many dp wide: a sixth-ish of its width, 50 to 90 dp high. */
	public static f_2 c(Context context, int widthDp) {
		return new f_2(widthDp, Math.max(50, Math.min(90, Math.round(widthDp * 0.15f))));
	}

	/** Height in dp. */
	public int a() {
		return height;
	}
}
