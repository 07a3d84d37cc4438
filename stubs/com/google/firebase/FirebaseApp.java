/* Stand-in for Firebase (its servers cannot be reached here): only what the app calls. */
package com.google.firebase;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** A Firebase app. There is one, the default one. */
public class FirebaseApp {
	private static final FirebaseApp DEFAULT = new FirebaseApp();

	/** The apps of this process. */
	public static List<FirebaseApp> getApps(Context context) {
		return Collections.singletonList(DEFAULT);
	}
}
