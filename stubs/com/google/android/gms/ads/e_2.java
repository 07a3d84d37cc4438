/* Stand-in for the Google Mobile Ads SDK (not served here): only what the app calls. */
package com.google.android.gms.ads;

/** An ad request, made by its builder. */
public class e_2 {
	public static class a {
		public e_2 d() {
			return new e_2();
		}
	}
}
