/* Stand-in for Firebase (not served here): only what the app calls. */
package com.google.firebase.iid;

/** The result of an instance id request: a() is the token. */
public class p {
	private final String token;

	p(String token) {
		this.token = token;
	}

	public String a() {
		return token;
	}
}
