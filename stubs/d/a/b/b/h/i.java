/* Stand-in for Firebase (not served here): only what the app calls. */
package d.a.b.b.h;

import android.os.Handler;
import android.os.Looper;

/** A task's outcome: p() success, k() its exception, l() its result; b() hears it on the main thread. */
public class i<T> {
	private final T result;

	private i(T result) {
		this.result = result;
	}

	public static <T> i<T> completed(T result) {
		return new i<>(result);
	}

	public i<T> b(d_2<T> listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
		return this;
	}

	public boolean p() {
		return true;
	}

	public Exception k() {
		return null;
	}

	public T l() {
		return result;
	}
}
