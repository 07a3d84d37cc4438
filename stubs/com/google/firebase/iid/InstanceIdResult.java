/* Stand-in for Firebase (its servers cannot be reached here): only what the app calls. */
package com.google.firebase.iid;

/** The result of an instance id request: its token. */
public class InstanceIdResult {
	private final String token;

	InstanceIdResult(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}
