/* Stand-in for Firebase (its servers cannot be reached here): only what the app calls. */
package com.google.firebase.messaging;

import android.util.Log;

/** Messaging: subscribeToTopic() subscribes to a topic, which is logged, so it can be seen. */
public class FirebaseMessaging {
	private static FirebaseMessaging instance;

	public static synchronized FirebaseMessaging getInstance() {
		if (instance == null) {
			instance = new FirebaseMessaging();
		}
		return instance;
	}

	public void subscribeToTopic(String topic) {
		Log.d("FirebaseMessaging", "subscribeToTopic " + topic);
	}
}
