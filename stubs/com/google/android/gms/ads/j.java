/* Stand-in for the Google Mobile Ads SDK (not served here): only what the app calls. */
package com.google.android.gms.ads;

/** Full-screen ad callbacks: a() dismissed, b() failed to show, c() shown. */
public abstract class j {
	public void a() {
	}

	public void b(a adError) {
	}

	public void c() {
	}
}
