/* Stand-in for Firebase (not served here): only what the app calls. */
package d.a.b.b.h;

/** Hears a task complete. */
public interface d_2<T> {
	void a(i<T> task);
}
