/* Stand-in for Firebase (not served here): only what the app calls. */
package com.google.firebase.iid;

import java.util.UUID;

import d.a.b.b.h.i;

/** The instance id service: j() asks for this installation's token. */
public class FirebaseInstanceId {
	private static FirebaseInstanceId instance;
	private final String token = UUID.randomUUID().toString();

	public static synchronized FirebaseInstanceId i() {
		if (instance == null) {
			instance = new FirebaseInstanceId();
		}
		return instance;
	}

	public i<p> j() {
		return i.completed(new p(token));
	}
}
