/* Stand-in for Firebase (not served here): only what the app calls. */
package com.google.firebase;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** A Firebase app. There is one, the default one. */
public class c_2 {
	private static final c_2 DEFAULT = new c_2();

	/** The apps of this process. */
	public static List<c_2> h(Context context) {
		return Collections.singletonList(DEFAULT);
	}
}
