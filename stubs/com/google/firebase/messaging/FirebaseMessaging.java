/* Stand-in for Firebase (not served here): only what the app calls. */
package com.google.firebase.messaging;

import android.util.Log;

/** Messaging: j() subscribes to a topic, which is logged, so it can be seen. */
public class FirebaseMessaging {
	private static FirebaseMessaging instance;

	public static synchronized FirebaseMessaging d() {
		if (instance == null) {
			instance = new FirebaseMessaging();
		}
		return instance;
	}

	public void j(String topic) {
		Log.d("FirebaseMessaging", "subscribeToTopic " + topic);
	}
}
